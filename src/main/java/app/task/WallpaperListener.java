package app.task;

/** Told when setting a network wallpaper failed. */
public interface WallpaperListener {
    void onError(Throwable throwable);
}
