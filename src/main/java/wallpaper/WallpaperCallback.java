package wallpaper;

/** Told when the wallpaper to set is ready, so it can be applied. */
public interface WallpaperCallback {
    void onWallpaperReady();
}
