package app.tasks;

import callback.ResultCallback;

/**
 * Posted to tell a result callback how its load ended. Kind 17: there was no data to load, told as
 * an error without a cause (as the action runnables' kind 17 does); any other kind: success.
 */
public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final int kind;

    public CallbackRunnable(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            callback.onError(null);
        } else {
            callback.onSuccess();
        }
    }
}
