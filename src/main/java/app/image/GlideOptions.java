package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The image picker's Glide settings. */
public final class GlideOptions {
    /** Glide's own default: caches what it decodes from remote data, and the source of local data. */
    public static final ThumbnailOptions DEFAULT = new ThumbnailOptions(DiskCacheStrategy.AUTOMATIC);

    private GlideOptions() {
    }
}
