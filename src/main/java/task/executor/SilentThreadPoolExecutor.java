/*
 * Thread pool executor whose two shutdown methods do nothing, so calling either one leaves the
 * pool accepting and running tasks. Both constructors forward to ThreadPoolExecutor; the shorter
 * one supplies the shared abort policy for rejected tasks.
 */
package task.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SilentThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * Shared AbortPolicy, which throws RejectedExecutionException when the queue and the pool are
     * both full.
     */
    public static final RejectedExecutionHandler abortPolicy = new AbortPolicy();

    public SilentThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, abortPolicy);
    }

    public SilentThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    // Shutdown requests are ignored; the pool keeps running.
    @Override
    public void shutdown() {
    }

    /**
     * Returns a fresh empty list without interrupting workers or draining the queue, so queued
     * tasks still run.
     */
    @Override
    public List<Runnable> shutdownNow() {
        return new ArrayList<>();
    }
}
