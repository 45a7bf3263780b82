package app.tasks.impl;

import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The task behind a TaskCompletionSource, which sets its state under lock and then calls
 * notifyListeners. Listeners added without an executor run on the main thread; a listener added
 * after completion runs at once (through its executor).
 */
public class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public TResult result;
    public Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(ExecutorConfig.instance.mainExecutor, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(() -> {
            if (!canceled && exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(ExecutorConfig.instance.mainExecutor, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(() -> {
            if (!canceled && exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addListener(() -> ExecutorConfig.instance.mainExecutor.execute(() -> listener.onComplete(this)));
    }

    private Task<TResult> addListener(Runnable dispatch) {
        synchronized (lock) {
            if (complete) {
                dispatch.run();
            } else {
                pending.add(dispatch);
            }
        }
        return this;
    }

    /**
     * Called once, under lock, when the task completes.
     */
    public void notifyListeners() {
        synchronized (lock) {
            for (Runnable dispatch : pending) {
                dispatch.run();
            }
            pending.clear();
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }
}
