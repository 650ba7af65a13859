package app.ads;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import scheduler.TaskScheduler;
import zc.TaskBase;

/**
 * The HTTP client's pool of idle connections: at most maxIdleConnections are kept, each for at most
 * keepAliveDurationNs after it went idle. CleanupTask (kind 0) does the eviction and cancels the
 * cleanup queue once the pool is empty.
 */
public final class ConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final ConcurrentLinkedQueue<RealConnection> connections = new ConcurrentLinkedQueue<>();
    public final CleanupQueue cleanupQueue;

    public ConnectionPool(TaskScheduler scheduler, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        if (keepAliveDuration <= 0) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        }
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
        this.cleanupQueue = new CleanupQueue(scheduler);
    }

    /**
     * Drops the allocations whose call was garbage-collected without releasing the connection and
     * returns how many are left. When the last one leaked, the connection counts as idle since
     * keepAliveDurationNs ago, so that the next cleanup evicts it at once.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        List<Reference<Object>> references = connection.allocations;
        Iterator<Reference<Object>> it = references.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                if (references.isEmpty()) {
                    connection.idleAtNs = now - keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return references.size();
    }

    /**
     * Runs a task on the scheduler after a delay and again after each delay that the task returns,
     * until it returns -1 or the queue is cancelled.
     */
    public static final class CleanupQueue {
        private final TaskScheduler scheduler;
        private int generation;

        CleanupQueue(TaskScheduler scheduler) {
            this.scheduler = scheduler;
        }

        public void schedule(TaskBase task, long delayNanos) {
            final int scheduledIn;
            synchronized (this) {
                scheduledIn = generation;
            }
            scheduler.execute(() -> {
                long delay = delayNanos;
                while (delay >= 0) {
                    if (delay > 0) {
                        try {
                            TimeUnit.NANOSECONDS.sleep(delay);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    synchronized (this) {
                        if (generation != scheduledIn) return;
                    }
                    delay = task.runTask();
                }
            });
        }

        /** Drops every task scheduled so far: none of them runs again. */
        public synchronized void cancelAll() {
            generation++;
        }
    }
}
