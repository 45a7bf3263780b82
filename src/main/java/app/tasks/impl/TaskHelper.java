/*
 * Helpers for blocking on tasks: Waiter counts down a latch on success or failure, and resultOf
 * then turns the finished task into a value or an exception.
 */
package app.tasks.impl;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

public class TaskHelper {

    /** The result of a completed task; its failure as an ExecutionException. */
    public static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        // Cancellation is checked before the exception and surfaces as the unchecked
        // CancellationException.
        if (task.isCanceled()) {
            throw new CancellationException("task was canceled");
        }
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /** Releases its latch when the task it listens to succeeds or fails. */
    public static class Waiter<TResult> implements OnSuccessListener<TResult>, OnFailureListener {
        /**
         * If its listeners were added without an executor they run on the main thread, so awaiting
         * this latch on the main thread never returns.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }
    }
}
