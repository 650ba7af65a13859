package compat;

import android.os.Build;

/** What the device's system offers. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether setting a wallpaper first asks where to set it (home screen, lock screen or both):
     * the system takes the choice from Android 7.0 (API 24) on.
     */
    public static boolean needsInstructions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
