package e2;

import android.graphics.Bitmap;

/** A pool of bitmaps to reuse: put gives one back to the pool; get takes one of that size and config from it, or makes a new one. */
public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);
}
