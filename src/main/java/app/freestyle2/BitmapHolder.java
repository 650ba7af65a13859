package app.freestyle2;

import android.graphics.Bitmap;

/** A cached icon slot: empty until its background load sets the bitmap. */
public final class BitmapHolder {
    public Bitmap bitmap;
}
