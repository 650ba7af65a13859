/*
 * Builds one process-wide thread pool in the static initializer; execute here,
 * executor.BackgroundExecutor and EventBus.post all hand their work to it. Tasks wait in an
 * unbounded queue when every thread is busy.
 */
package event;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the main thread on a small shared pool of background threads.
 */
public final class BackgroundExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static final ExecutorService EXECUTOR;

    static {
        // Clamps the processor count to between 2 and 4 threads: one core gives 2, eight cores
        // give 4.
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        ThreadFactory factory = runnable -> {
            // The shared counter gives each new thread its own name (background-1, background-2,
            // …), even after idle threads end and are replaced.
            Thread thread = new Thread(runnable, "background-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        };
        // Core and maximum sizes are equal, and the queue is unbounded, so the pool never grows
        // past threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads; the next
        // task starts one again.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }

    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
