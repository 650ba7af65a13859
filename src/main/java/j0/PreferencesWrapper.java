package j0;

import android.content.SharedPreferences;

/** Holds the preferences that the wallpaper applier records its pending state in. */
public class PreferencesWrapper {
    public final SharedPreferences preferences;

    public PreferencesWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
