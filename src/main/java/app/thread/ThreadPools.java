/*
 * A single shared executor, built once at class load, with 5 core threads, at most 100 threads,
 * 10-second idle expiry for extra threads and a 30-slot queue. Threads beyond the core are created
 * only once the queue is full. When 100 threads are busy and the queue is full, the oldest queued
 * task is dropped.
 */
package app.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final ThreadPoolExecutor executor;

    static {
        final ArrayBlockingQueue queue = new ArrayBlockingQueue(30);
        final ThreadFactory threadFactory = new NamedThreadFactory(0);
        executor = new ThreadPoolExecutor(5, 100, 10, TimeUnit.SECONDS, queue, threadFactory, new DiscardOldestRejectHandler());
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
