package app.tasks.impl;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class TaskHelper {

    /**
     * The result of a completed task; its failure is thrown wrapped, a cancellation as
     * CancellationException.
     */
    public static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        if (task.isCanceled()) {
            throw new CancellationException("Task is canceled");
        }
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /**
     * Opens its latch when the task succeeds or fails.
     */
    public static final class Waiter<TResult> implements OnSuccessListener<TResult>, OnFailureListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            latch.countDown();
        }
    }
}
