package debuglog;

import android.util.Log;

/** Writes debug lines to the log under one tag. */
public final class DebugLogger {
    public static final DebugLogger instance = new DebugLogger();

    private DebugLogger() {
    }

    public void log(String message) {
        Log.d("DebugLogger", message);
    }
}
