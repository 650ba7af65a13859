package executor;

/**
 * The same background pool as {@link event.BackgroundExecutor}, under the name some callers use.
 */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        event.BackgroundExecutor.execute(runnable);
    }
}
