package androidx.window.area;

/**
 * The deferred action of DispatchRunnable under the name its Java and Kotlin users construct and
 * keep ((target, taskId), e.g. IconDecSection's scheduled refresh, LongPressHandler's pending
 * press): running it runs DispatchRunnable's branch for taskId on target.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int taskId;
    private final DispatchRunnable action;

    public b_2(Object target, int taskId) {
        this.target = target;
        this.taskId = taskId;
        this.action = new DispatchRunnable(target, taskId);
    }

    @Override
    public void run() {
        action.run();
    }
}
