package app.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Sizes of the background pool behind Tasks.callAsync, and the executor that runs listeners on
 * the main thread.
 */
public final class ExecutorConfig {
    public static final ExecutorConfig instance = new ExecutorConfig();
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int maximumPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public final Executor mainExecutor;

    private ExecutorConfig() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = mainHandler::post;
    }
}
