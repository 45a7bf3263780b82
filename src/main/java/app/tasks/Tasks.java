/*
 * Offers blocking and asynchronous helpers over Task. await parks a background thread until a task
 * finishes. callAsync runs a Callable on the shared thread pool and returns a task that a
 * TaskCompletionSource completes.
 */
package app.tasks;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.tasks.impl.CallableRunnable;
import app.tasks.impl.TaskHelper;

public class Tasks {
    public static TaskHelper taskHelper = new TaskHelper();

    /**
     * Throws IllegalStateException on the main looper; an already complete task is answered
     * without waiting.
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        if (task.isComplete()) {
            return TaskHelper.resultOf(task);
        }
        TaskHelper.Waiter waiter = new TaskHelper.Waiter<>();
        // The waiter is registered for both success and failure before this thread blocks on its
        // latch.
        task.addOnSuccessListener(waiter).addOnFailureListener(waiter);
        waiter.latch.await();
        return TaskHelper.resultOf(task);
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable) {

        TaskHelper helper = taskHelper;
        Executor threadPool = TaskExecutors.INSTANCE.threadPool;
        Objects.requireNonNull(helper);
        TaskCompletionSource source = new TaskCompletionSource<>();
        try {
            threadPool.execute(
                    new CallableRunnable(helper, source, callable));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.task;
    }
}
