package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the views' background work (loading what a widget shows) on a shared worker thread. */
public final class TaskDispatcher {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    private TaskDispatcher() {
    }

    public static void dispatch(Runnable task) {
        EXECUTOR.execute(task);
    }
}
