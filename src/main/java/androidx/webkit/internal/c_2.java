package androidx.webkit.internal;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/** The system wallpaper's colours (Android 8.1 and later; the callers check the version). */
public final class c_2 {
    private c_2() {
    }

    public static WallpaperColors a(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
