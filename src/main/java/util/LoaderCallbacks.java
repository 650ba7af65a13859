package util;

import imageloader.config.RealImageLoader;

import java.lang.ref.WeakReference;

/** The system callbacks of an image loader; it holds the loader weakly so it can be collected. */
public final class LoaderCallbacks {
    public final WeakReference<RealImageLoader> loader;

    public LoaderCallbacks(RealImageLoader loader) {
        this.loader = new WeakReference<>(loader);
    }
}
