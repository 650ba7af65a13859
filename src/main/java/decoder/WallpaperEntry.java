package decoder;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** The option keys of the image loader's bitmap decode that the wallpaper module sets. */
public final class WallpaperEntry {
    /** The pixel format that a bitmap decode prefers (the bitmap decoder's own key). */
    public static final Option<DecodeFormat> DECODE_FORMAT = Downsampler.DECODE_FORMAT;

    private WallpaperEntry() {
    }
}
