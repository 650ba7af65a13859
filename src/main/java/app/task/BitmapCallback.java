package app.task;

import android.graphics.Bitmap;

/** Given a scaled bitmap on the main thread, or the error that stopped the scaling. */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);

    void onError(Throwable error);
}
