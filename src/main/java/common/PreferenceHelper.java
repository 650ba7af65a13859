/*
 * Removes single keys from named preference files on a background thread, through one instance
 * shared by the whole process.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import event.BackgroundExecutor;

/** Removes values from named preference files, off the main thread. */
public final class PreferenceHelper {
    /**
     * The first getInstance call creates this instance; contexts passed to later calls are
     * ignored.
     */
    private static PreferenceHelper sInstance;
    private final Context mContext;

    private PreferenceHelper(Context context) {
        // The application context is kept when there is one, so the shared instance does not hold
        // an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (sInstance == null) sInstance = new PreferenceHelper(context);
        return sInstance;
    }

    public void removeAsync(final String prefsName, final String key) {
        final SharedPreferences prefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The file is opened on the calling thread; only the blocking commit runs on
        // BackgroundExecutor.
        BackgroundExecutor.execute(() -> prefs.edit().remove(key).commit());
    }
}
