package prefs;

import android.content.Context;

/** Reads values from named preference files (e.g. a folder's saved background in "folder_expand_pref"). */
public final class PreferenceHelper {
    private static PreferenceHelper sInstance;
    private final Context mContext;

    private PreferenceHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (sInstance == null) sInstance = new PreferenceHelper(context);
        return sInstance;
    }

    /** The string stored under key in the preference file prefsName, or defValue. */
    public String getString2(String prefsName, String key, String defValue) {
        return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
