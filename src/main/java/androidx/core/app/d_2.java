package androidx.core.app;

import android.content.res.ColorStateList;

/** The colour list to take an accent tone from on Android 12 and later, where the tone is used as it is. */
public final class d_2 {
    private d_2() {
    }

    public static ColorStateList d(ColorStateList colors) {
        return colors;
    }

    /** Puts the device's own density back into the configuration, so the display-size setting does not scale the layout. */
    public static void s(android.content.res.Configuration configuration) {
        configuration.densityDpi = android.util.DisplayMetrics.DENSITY_DEVICE_STABLE;
    }
}
