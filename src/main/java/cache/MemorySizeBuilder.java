package cache;

import android.content.Context;

/**
 * How much memory the image loader may keep, in screens' worth of pixels: poolScreens for the
 * bitmap pool, cacheScreens for the memory cache. Set them before MemorySizeSpec is built from it.
 */
public class MemorySizeBuilder {
    public final Context context;
    public float poolScreens = 4.0f;
    public float cacheScreens = 2.0f;

    public MemorySizeBuilder(Context context) {
        this.context = context;
    }
}
