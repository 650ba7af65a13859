package app.task;

import callback.ResultCallback;

/** Posted to tell a result callback of a failure (kind 18, with the exception that ended the work). */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final Throwable error;

    public DispatchRunnable(int kind, ResultCallback callback, Throwable error) {
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
