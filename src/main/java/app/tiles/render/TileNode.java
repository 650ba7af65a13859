package app.tiles.render;

import android.graphics.Bitmap;

/**
 * One tile of a tiled image: the bitmap decoded for it (null until decoded, or once released)
 * and the next tile of the list it waits in.
 */
public class TileNode {
    public Bitmap bitmap;
    public TileNode next;

    /** Takes the tile out of any list, so that it can be reused. */
    public void reset() {
        next = null;
    }

    /** Frees the tile's bitmap. */
    public void releaseBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
