package app.imageloader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/** Options that image requests set on Glide's loaders. */
public final class LoaderOptions {
    /** The network timeout in milliseconds of a URL load. */
    public static final Option<Integer> TIMEOUT = HttpGlideUrlLoader.TIMEOUT;

    private LoaderOptions() {
    }
}
