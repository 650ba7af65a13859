/*
 * Keeps one instance for the whole process, bound to the application context, and writes a boolean
 * into a named private preferences file with the blocking commit run on BackgroundExecutor, so the
 * caller does not wait for the disk.
 */
package task;

import android.content.Context;
import android.content.SharedPreferences;

import event.BackgroundExecutor;

/** Writes preferences off the main thread. */
public final class PreferenceHelper {
    private static PreferenceHelper sInstance;
    private final Context mContext;

    private PreferenceHelper(Context context) {
        // Using the application context keeps the shared instance from holding an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (sInstance == null) sInstance = new PreferenceHelper(context);
        return sInstance;
    }

    /** The name of the app's default preferences file. */
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void setBooleanAsync(final String prefsName, final String key, final boolean value) {
        // The file is opened on the calling thread; only the commit runs in the background.
        final SharedPreferences prefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        BackgroundExecutor.execute(() -> prefs.edit().putBoolean(key, value).commit());
    }
}
