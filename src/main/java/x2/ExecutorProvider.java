package x2;

import scheduling.Priority;

/** The ways load callbacks are run. */
public final class ExecutorProvider {
    /** Runs a callback at once, on the thread that finished the load. */
    public static final Priority direct = Priority.DEFAULT;

    private ExecutorProvider() {
    }
}
