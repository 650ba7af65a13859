/*
 * Four worker threads share one unbounded queue, so tasks beyond four wait instead of being
 * refused. Idle threads, core ones included, end after 30 seconds and are started again when work
 * arrives.
 */
package com.lib.request.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The pool on which downloaded bodies are written to disk and previews are fetched. */
public final class ThreadPoolUtils {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static final ExecutorService executor;

    static {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                r -> {
                    // Threads are named request-io-1, request-io-2 and so on, and are daemons, so
                    // a running pool does not keep the JVM alive.
                    Thread t = new Thread(r, "request-io-" + COUNT.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    private ThreadPoolUtils() {
    }
}
