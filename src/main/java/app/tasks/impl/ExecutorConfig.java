/*
 * Shared settings for the task executors: two pool sizes derived from the processor count and an
 * executor that runs work on the main thread.
 */
package app.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The pool sizes of the task thread pool and the executor that runs on the main thread.
 */
public final class ExecutorConfig {
    public static final ExecutorConfig instance = new ExecutorConfig();

    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;

    /**
     * With 4 processors, corePoolSize is 5 and maximumPoolSize is 9.
     */
    public static final int maximumPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public final Executor mainExecutor = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable runnable) {
            // The Handler is made on first use; synchronized keeps two threads from making two.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(runnable);
        }
    };

    private ExecutorConfig() {
    }
}
