package app.threadpool;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holder for the shared ThreadPoolExecutor.
 * Core=5, max=50, keepAlive=5s, FIFO queue capacity=300.
 */
public abstract class ThreadPool {
    public static final ThreadPoolExecutor executor;

    static {
        // Threads beyond the core 5 start only once 300 tasks wait; past 50 running plus 300
        // queued, RejectionHandler receives the task.
        ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(300);
        executor = new ThreadPoolExecutor(5, 50, 5, TimeUnit.SECONDS,
                queue, new NamedThreadFactory(), new RejectionHandler());
    }
}
