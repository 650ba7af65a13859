package options;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/** The option keys of the image loader's animated (GIF) decode that the wallpaper module sets. */
public final class DecodeOptions {
    /** The pixel format that the frames of an animated image prefer (the GIF decoder's own key). */
    public static final Option<DecodeFormat> FORMAT = GifOptions.DECODE_FORMAT;

    private DecodeOptions() {
    }
}
