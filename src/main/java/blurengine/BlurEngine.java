package blurengine;

import android.graphics.Bitmap;

/** Blurs a (down-sampled) wallpaper bitmap; the result may be the same bitmap, blurred in place. */
public interface BlurEngine {
    Bitmap blur(Bitmap source, int radius);
}
