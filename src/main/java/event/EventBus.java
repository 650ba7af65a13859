package event;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** Posts work to run once on the shared background threads. */
public final class EventBus {
    private EventBus() {
    }

    /** Runs the task off the calling thread; its result or failure is kept in the returned future. */
    public static <T> Future<T> post(Callable<T> task) {
        return BackgroundExecutor.EXECUTOR.submit(task);
    }
}
