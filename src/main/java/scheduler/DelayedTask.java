package scheduler;

/** Work to run after delay milliseconds; lists of them are kept in order of delay. */
public class DelayedTask {
    public final Runnable task;
    public int delay;

    public DelayedTask(Runnable task, int delay) {
        this.task = task;
        this.delay = delay;
    }
}
