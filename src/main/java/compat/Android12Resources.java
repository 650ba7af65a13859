package compat;

import android.os.Build;

/** Tells whether the device has Android 12's dynamic colours (the platform's WallpaperColors palette). */
public final class Android12Resources {
    public static final boolean SUPPORTED_BY_DEVICE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private Android12Resources() {
    }

    /** Rounds to the nearest whole number, halves up. */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
