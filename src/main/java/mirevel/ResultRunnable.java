package mirevel;

/**
 * mirevel.TaskRunnable under the name SuggestionsLoadTask constructs ((type, data, target);
 * type 16 shows the loaded suggestions on the SuggestionsWidget in target): running it runs
 * TaskRunnable's branch for type.
 */
public final class ResultRunnable implements Runnable {
    private final TaskRunnable task;

    public ResultRunnable(int type, Object data, Object target) {
        this.task = new TaskRunnable(type, data, target);
    }

    @Override
    public void run() {
        task.run();
    }
}
