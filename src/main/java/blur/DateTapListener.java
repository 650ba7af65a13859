package blur;

/** Sidebar pages and cards that follow the wallpaper: text colour and night mode. */
public interface DateTapListener {
    /** hasWallpaper: the blurred wallpaper is shown behind the view. */
    default void applyTextColor(boolean hasWallpaper) {
    }

    default void onNightModeChanged(boolean nightMode) {
    }
}
