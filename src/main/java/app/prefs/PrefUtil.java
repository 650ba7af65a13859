package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher's default preferences file (package name + "_preferences"). */
public final class PrefUtil {
    private PrefUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Stores the value in the background. */
    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
