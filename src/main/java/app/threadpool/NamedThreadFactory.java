package app.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Produces threads with monotonically increasing names
 * under the "myThreadPool thread:N" naming scheme.
 * Thread-safe via the backing atomic counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicInteger threadCount = new AtomicInteger();

  @Override
  public final Thread newThread(Runnable runnable) {
    // Numbering starts at 0 and never repeats; threads inherit daemon status and priority from the
    // calling thread.
    Thread thread = new Thread(runnable,
      "myThreadPool thread:" + this.threadCount.getAndIncrement());
    thread.getName();
    return thread;
  }
}
