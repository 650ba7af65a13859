package render;

import android.graphics.Bitmap;

/** Blurs a (down-sampled) wallpaper bitmap; WallpaperBlurManager keeps one engine. */
public interface BlurEngine {
    /** Returns a new blurred bitmap of the source's size; radius is 3..25 pixels. */
    Bitmap blur(Bitmap source, int radius);
}
