/*
 * Creates threads named with a per-factory counter that starts at 0. Type 0 gives "myThreadPool
 * thread:0", "myThreadPool thread:1", …, and any other type gives "L-Pools-0", "L-Pools-1", ….
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement keeps the numbers unique even when threads are requested concurrently.
     */
    public final AtomicInteger threadNumber;
    public final int type;

    public NamedThreadFactory(int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.threadNumber = new AtomicInteger();
                break;
            default:
                this.threadNumber = new AtomicInteger();
                break;
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (type) {
            case 0:
                return new Thread(r, "myThreadPool thread:" + threadNumber.getAndIncrement());
            default:
                Thread thread = new Thread(r, "L-Pools-" + threadNumber.getAndIncrement());
                String threadName = thread.getName();
                return thread;
        }
    }
}
