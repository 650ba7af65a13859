package cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/** The image loader's disk cache in the app's own cache folder, of the given size in bytes. */
public class DiskCacheFactory extends DiskLruCacheFactory {
    public DiskCacheFactory(Context context, long diskCacheSize) {
        super(() -> new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), diskCacheSize);
    }
}
