package app.handler;

import android.graphics.Point;

import app.background.PointConsumer;

/**
 * A task posted to a handler, chosen by kind. Kind 5 hands a size measured on a worker thread to
 * its PointConsumer on the handler's thread (the point may be null when it could not be read).
 */
public final class HandlerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public HandlerTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (kind) {
            case 5:
                ((PointConsumer) target).accept((Point) data);
                return;
            default:
                return;
        }
    }
}
