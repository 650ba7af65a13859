package k2;

import android.graphics.Bitmap;

import e2.BitmapPool;
import resource.Initializable;

/**
 * A decoded bitmap held as a resource, with the pool it goes back to once it is no longer used.
 * initialize prepares it for drawing ahead of the first draw.
 */
public final class BitmapResource implements Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /** The resource holding bitmap, or null when there is no bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public void initialize() {
        bitmap.prepareToDraw();
    }
}
