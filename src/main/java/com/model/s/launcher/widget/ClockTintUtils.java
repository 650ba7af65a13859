package com.model.s.launcher.widget;

import android.annotation.TargetApi;
import android.widget.AnalogClock;

/** Clears an AnalogClock's hand and dial tints (Android 12+), so the clock face's own colours show. */
@TargetApi(31)
public final class ClockTintUtils {
    private ClockTintUtils() {
    }

    public static void resetHourHandTint(AnalogClock clock) {
        clock.setHourHandTintList(null);
    }

    public static void resetMinuteHandTint(AnalogClock clock) {
        clock.setMinuteHandTintList(null);
    }

    public static void resetDialTint(AnalogClock clock) {
        clock.setDialTintList(null);
    }
}
