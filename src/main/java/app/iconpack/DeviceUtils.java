package app.iconpack;

import android.os.Build;

/** What the device's platform offers. */
public final class DeviceUtils {
    /** View.postOnAnimation exists from API 16 on. */
    public static final boolean supportsAnimationPost = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    private DeviceUtils() {
    }
}
