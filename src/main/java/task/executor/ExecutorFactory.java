/*
 * Creates one process-wide executor when the class loads: 2 core threads, at most 4, a 30-second
 * keep-alive, an unbounded queue, and threads named worker-1, worker-2 and so on.
 */
package task.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {
    /**
     * Shared worker pool for WorkerTask; callers cannot shut it down.
     */
    public static final SilentThreadPoolExecutor executor = new SilentThreadPoolExecutor(
            2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
        final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // incrementAndGet is atomic, so threads created at the same time still get distinct
            // numbers, starting at 1.
            return new Thread(r, "worker-" + count.incrementAndGet());
        }
    });
}
