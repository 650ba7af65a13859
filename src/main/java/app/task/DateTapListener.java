package app.task;

import android.graphics.Bitmap;

import app.callbacks.ColorOptionsHolder;

/**
 * A result posted back to the main thread, by kind: 0 hands a scaled bitmap to its BitmapCallback;
 * 17 tells a ColorOptionsHolder that applying its option failed.
 */
public final class DateTapListener implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DateTapListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((BitmapCallback) target).onBitmapReady((Bitmap) value);
                break;
            case 17:
                ((ColorOptionsHolder) target).onError((Throwable) value);
                break;
            default:
                break;
        }
    }
}
