package app.blur;

/** Registered with WallpaperBlurManager (its listeners) to be redrawn when the blurred wallpaper changes. */
public interface BlurListener {
}
