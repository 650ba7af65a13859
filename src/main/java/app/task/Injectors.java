package app.task;

import android.content.Context;

import compat.WallpaperColorCounts;
import prefs.WallpaperPreferences;

import display.DisplayUtils;

/** Hands out the services that PrefsCache's wallpaper constructor keeps; one instance per process. */
public class Injectors {
    private static Injectors sInjector;

    public DisplayUtils displayUtils;

    public static synchronized Injectors getInjector() {
        if (sInjector == null) sInjector = new Injectors();
        return sInjector;
    }

    /** The wallpaper calls by destination that WallpaperTask's persist mode makes (PrefsCache.prefsWriter). */
    public WallpaperColorCounts getWallpaperManagerCompat(Context context) {
        return new WallpaperColorCounts(context);
    }

    /** The picker's wallpaper preferences that WallpaperTask's persist mode updates (PrefsCache.editors). */
    public WallpaperPreferences getPreferences(Context context) {
        return new WallpaperPreferences(context.getApplicationContext());
    }
}
