package app.task;

import android.content.Context;

/** Writes values into named preference files (folder backgrounds, the chosen icon pack). */
public final class SettingsHelper {
    private static SettingsHelper instance;

    private final Context context;

    private SettingsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SettingsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsHelper(context);
        }
        return instance;
    }

    /** Stores the string under key in the preference file, written in the background. */
    public void setStringAsync(String prefFile, String key, String value) {
        context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
