package app.tasks;

import callback.ResultCallback;

/** Posted to tell a result callback that its work finished (kind 17: success with nothing to load). */
public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final int kind;

    public CallbackRunnable(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
