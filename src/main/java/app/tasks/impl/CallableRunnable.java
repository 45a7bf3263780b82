/*
 * Runnable that bridges a Callable to a TaskCompletionSource, so a callable run on any executor
 * completes the matching task.
 */
package app.tasks.impl;

import java.util.concurrent.Callable;

import app.tasks.TaskCompletionSource;

/**
 * Runs the callable and completes the source with its result or the exception it threw.
 */
public class CallableRunnable<TResult> implements Runnable {
    private final TaskCompletionSource<TResult> source;

    private final Callable<TResult> callable;

    public CallableRunnable(TaskHelper helper, TaskCompletionSource<TResult> source,
            Callable<TResult> callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            // Only Exception is caught; an Error reaches the thread running this.
            source.setException(e);
        }
    }
}
