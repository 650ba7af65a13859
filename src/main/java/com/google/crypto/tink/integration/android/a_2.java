package com.google.crypto.tink.integration.android;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.PowerManager;

/** A helper under its shrunk name: the display, keyguard and power services of a context. */
public final class a_2 {
    private a_2() {
    }

    public static Object v(Context context) {
        return context.getSystemService(DisplayManager.class);
    }

    /** The keyguard service of a context. */
    public static Object B(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    /** The power service of a context. */
    public static Object A(Context context) {
        return context.getSystemService(PowerManager.class);
    }
}
