/*
 * Provides one shared set of executors: one that runs tasks on the calling thread, a thread pool,
 * and the main executor taken from ExecutorConfig.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.tasks.impl.ExecutorConfig;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final Executor directExecutor;

    public final Executor mainExecutor;

    public final ExecutorService threadPool;

    private TaskExecutors() {
        ExecutorConfig config = ExecutorConfig.instance;
        // With an unbounded queue the pool never grows beyond corePoolSize, and
        // allowCoreThreadTimeOut lets even core threads exit after one idle second.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                ExecutorConfig.corePoolSize,
                ExecutorConfig.maximumPoolSize,
                1L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue());
        executor.allowCoreThreadTimeOut(true);
        this.threadPool = executor;
        this.directExecutor = new DirectExecutor();
        this.mainExecutor = ExecutorConfig.instance.mainExecutor;
    }

    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(final Runnable runnable) {
            runnable.run();
        }
    }
}
