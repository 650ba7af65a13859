package mirevel;

/**
 * mirevel.TaskRunnable under the name SuggestionsLoadTask constructs ((type, data, loadedText);
 * type 16 shows the loaded suggestions on the SuggestionsWidget in loadedText): running it runs
 * TaskRunnable's branch for type.
 */
public final class ResultRunnable implements Runnable {
    private final TaskRunnable task;

    public ResultRunnable(int type, Object data, Object loadedText) {
        this.task = new TaskRunnable(type, data, loadedText);
    }

    @Override
    public void run() {
        task.run();
    }
}
