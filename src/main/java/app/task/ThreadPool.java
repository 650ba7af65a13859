/*
 * Provides one process-wide single-thread executor, so tasks submitted to it run one at a time in
 * submission order.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    /** Shared single-thread executor. */
    public static final ExecutorService SINGLE_THREAD_EXECUTOR =
            Executors.newSingleThreadExecutor();
}
