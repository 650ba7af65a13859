/*
 * Creates pool threads named from a base name and a running number. Each thread lowers itself to
 * background priority before its task runs.
 */
package concurrent;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the background worker threads of a pool: numbered, at background priority. */
public final class WorkerThreadFactory implements ThreadFactory {
    private final String name;
    /**
     * The counter is atomic, so concurrent calls get distinct numbers: "worker-1", "worker-2" and
     * so on.
     */
    private final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(String name) {
        this.name = name;
    }

    public WorkerThreadFactory() {
        this("worker");
    }

    @Override
    public Thread newThread(final Runnable r) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // setThreadPriority changes the priority of the thread that calls it, so it runs
                // inside the new thread, before the task.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                r.run();
            }
        }, name + "-" + count.incrementAndGet());
        return thread;
    }
}
