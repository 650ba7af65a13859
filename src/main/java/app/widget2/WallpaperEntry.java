package app.widget2;

import android.graphics.Bitmap;

/** Posted to the shortcut bar widget with a built icon: kind 0 is the control center button's, 1 the notifications button's. */
public final class WallpaperEntry implements Runnable {
    public final ImageHolder holder;
    public final Bitmap bitmap;
    public final int kind;

    public WallpaperEntry(ImageHolder holder, Bitmap bitmap, int kind) {
        this.holder = holder;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            holder.controlIcon.setImageBitmap(bitmap);
        } else {
            holder.notifyIcon.setImageBitmap(bitmap);
        }
    }
}
