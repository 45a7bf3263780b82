/*
 * The task's state lives in four fields guarded by lock, and the getters read them under that
 * lock. Each add method wraps its listener in a runnable that hands it to an executor. addListener
 * either queues that runnable or, when the task is already complete, runs it at once, and
 * notifyListeners runs the queued ones. Completing code must set the outcome and complete together
 * under lock before calling notifyListeners, or a listener added in between would wait forever or
 * see no outcome.
 */
package app.tasks.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

/**
 * The task of a TaskCompletionSource. Listeners run on their executor (the main thread when none
 * is given) once the task completes, at once when it already has.
 */
public class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();

    public boolean complete;

    public boolean canceled;

    public TResult result;

    public Exception exception;

    /**
     * Queued dispatch runnables; each one, when run, only hands its listener to an executor.
     */
    private final List<Runnable> listeners = new ArrayList<>();

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(ExecutorConfig.instance.mainExecutor, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(() -> executor.execute(() -> {
            // The outcome is checked when the executor runs the listener, not when it is added.
            if (!isCanceled() && getException() == null) {
                listener.onSuccess(getResult());
            }
        }));
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(ExecutorConfig.instance.mainExecutor, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(() -> executor.execute(() -> {
            if (isCanceled()) {
                listener.onFailure(new CancellationException("task was canceled"));
            } else if (getException() != null) {
                listener.onFailure(getException());
            }
        }));
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        Executor executor = ExecutorConfig.instance.mainExecutor;
        // Always the main thread; there is no executor variant for completion.
        return addListener(() -> executor.execute(() -> listener.onComplete(this)));
    }

    private Task<TResult> addListener(Runnable notify) {
        synchronized (lock) {
            // Checking complete and queuing under one lock means a listener is either queued
            // before notifyListeners copies the list, or sees complete and runs at once.
            if (!complete) {
                listeners.add(notify);
                return this;
            }
        }
        // Run outside the lock so that dispatching a listener never holds it.
        notify.run();
        return this;
    }

    /** Hands the outcome to every listener added so far; called once, as the task completes. */
    public void notifyListeners() {
        List<Runnable> toNotify;
        synchronized (lock) {
            // Copy and clear under the lock, then run outside it; a second call finds an empty
            // list and runs nothing.
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable notify : toNotify) {
            notify.run();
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
