package app.task;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import display.DisplayUtils;

/** Hands out the services that PrefsCache's wallpaper constructor keeps; one instance per process. */
public class Injectors {
    private static Injectors sInjector;

    public DisplayUtils displayUtils;

    public static synchronized Injectors getInjector() {
        if (sInjector == null) sInjector = new Injectors();
        return sInjector;
    }

    public WallpaperManager getWallpaperManagerCompat(Context context) {
        return WallpaperManager.getInstance(context.getApplicationContext());
    }

    public SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
