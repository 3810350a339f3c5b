/*
 * Abstract Runnable base that exposes a public static executor, initialized from
 * ExecutorFactory.executor when the class loads.
 */
package task.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WorkerTask implements Runnable {

    public static ExecutorService executor = ExecutorFactory.executor;

    static {
        new AtomicInteger();
    }
}
