package pkg;

import android.os.Looper;

public final class Tracker {
    private Tracker() {
    }

    /** Package events are handled on the main thread only. */
    public static void checkState() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Package events must be handled on the main thread");
        }
    }
}
