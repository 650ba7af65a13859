package debugutil;

import android.util.Log;

/** Debug aid: writes the calling point's stack to the log. */
public final class DebugUtil {
    private DebugUtil() {
    }

    public static void dump() {
        Log.d("DebugUtil", "dump", new Throwable());
    }
}
