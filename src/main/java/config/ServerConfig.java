package config;

import android.content.Context;
import android.content.SharedPreferences;

import app.task.NetworkWatcher;
import j0.PreferencesWrapper;

/**
 * What the wallpaper picker's screens share: the one network watcher (made by the first screen
 * that needs it, under this object's lock) and the picker's preference store, the "wallpaper"
 * preferences of the application.
 */
public final class ServerConfig {
    /** The name of the picker's preference file. */
    public static final String PREFERENCES_NAME = "wallpaper";

    public NetworkWatcher networkWatcher;
    private PreferencesWrapper preferenceStore;

    /** The picker's preferences, made on the first call from the application's context. */
    public synchronized PreferencesWrapper getPreferenceStore(Context context) {
        if (preferenceStore == null) {
            SharedPreferences preferences = context.getApplicationContext()
                    .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            preferenceStore = new PreferencesWrapper(preferences);
        }
        return preferenceStore;
    }
}
