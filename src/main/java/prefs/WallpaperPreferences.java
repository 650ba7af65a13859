package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The wallpaper picker's stored state: prefs holds what can be backed up (attributions, action,
 * collection, hash codes), localPrefs what belongs to this device (wallpaper ids, remote ids,
 * rotation timestamps).
 */
public final class WallpaperPreferences {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences localPrefs;

    public WallpaperPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        this.localPrefs = context.getSharedPreferences("wallpaper-local", Context.MODE_PRIVATE);
    }

    /** Stores up to three attribution lines of the lock screen wallpaper; missing lines are removed. */
    public void setLockAttributions(List<String> attributions) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 3; i++) {
            String key = "lock_wallpaper_attribution_line_" + (i + 1);
            String line = attributions != null && i < attributions.size() ? attributions.get(i) : null;
            if (line == null) {
                editor.remove(key);
            } else {
                editor.putString(key, line);
            }
        }
        editor.apply();
    }

    /**
     * Stores the full name of a resource ("package:type/entry") under key, so it can be looked up
     * again by name; 0 removes the key.
     */
    public void putResourceName(int resId, String key) {
        if (resId == 0) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, context.getResources().getResourceName(resId)).apply();
        }
    }
}
