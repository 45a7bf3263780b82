package app.tasks.impl;

import app.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the source with its result, or with what it threw.
 */
public class CallableRunnable<TResult> implements Runnable {
    public final TaskHelper helper;
    public final TaskCompletionSource<TResult> source;
    public final Callable<TResult> callable;

    public CallableRunnable(TaskHelper helper, TaskCompletionSource<TResult> source, Callable<TResult> callable) {
        this.helper = helper;
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
