package app.blur;

/** Something drawn over the blurred wallpaper (a BlurDrawable), in WallpaperBlurManager.listeners. */
public interface BlurListener {
}
