package assets;

import android.app.Activity;

import asset.BitmapReceiver;

/**
 * An image that a wallpaper is made from: it tells its raw size and decodes itself at a given
 * size, each off the calling thread, with the result delivered on the main thread.
 */
public abstract class WallpaperAsset {
    /** Tells the receiver the raw width and height (or null when they can't be read). */
    public abstract void decodeRawDimensions(Activity activity, PointConsumer receiver);

    /** Decodes the image scaled down to about width x height (or null on failure). */
    public abstract void decodeBitmap(int width, int height, BitmapReceiver receiver);
}
