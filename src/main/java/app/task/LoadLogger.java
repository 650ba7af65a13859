package app.task;

import android.util.Log;

/** Logs the steps of finding a native library inside the APKs. */
public class LoadLogger {
    private static final String TAG = "LoadLogger";

    /** Logs the message, formatted with args. */
    public static void log(String format, Object[] args) {
        Log.v(TAG, String.format(format, args));
    }
}
