package tasks;

/**
 * The filtered theme screen's background job under the name app.dispatch.DispatchClickListener
 * (the filter popup) starts: the same job as tasks.ActivityTask, which it runs.
 */
public final class ThemeLoadTask implements Runnable {
    private final ActivityTask task;

    public ThemeLoadTask(Object target, boolean reload, int kind) {
        this.task = new ActivityTask(target, reload, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
