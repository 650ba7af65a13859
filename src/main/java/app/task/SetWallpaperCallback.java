package app.task;

/** Told whether a wallpaper was set and stored: onSuccess, or onError with the cause (null when unknown). */
public interface SetWallpaperCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
