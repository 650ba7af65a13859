package utils;

import android.os.Build;

public final class AppUtils {
    /** True on Android 8.0 (API 26) and later. */
    public static final boolean isModernSdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private AppUtils() {
    }
}
