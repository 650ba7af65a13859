package app.ads;

/** Told once a wallpaper has been set. */
public interface WallpaperCallback {
    void onSuccess();
}
