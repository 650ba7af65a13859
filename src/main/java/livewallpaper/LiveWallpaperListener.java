package livewallpaper;

/** Reloads its live-wallpaper items when the stored item list changes. */
public interface LiveWallpaperListener {
    void reloadItems();
}
