package app.task;

/** Posted to the main thread when scaling a bitmap failed (kind 0): the BitmapCallback gets the error. */
public final class ScheduleLayoutManager implements Runnable {
    public final int kind;
    public final Object target;
    public final Throwable error;

    public ScheduleLayoutManager(int kind, Object target, Throwable error) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        ((BitmapCallback) target).onError(error);
    }
}
