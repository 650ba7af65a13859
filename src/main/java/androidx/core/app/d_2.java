package androidx.core.app;

import android.content.res.ColorStateList;

/** The colour list to take an accent tone from on Android 12 and later, where the tone is used as it is. */
public final class d_2 {
    private d_2() {
    }

    public static ColorStateList d(ColorStateList colors) {
        return colors;
    }
}
