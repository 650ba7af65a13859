package d2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk-cache choices of the image selector's thumbnails: a caches everything, b nothing. */
public final class o_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;

    private o_2() {
    }
}
