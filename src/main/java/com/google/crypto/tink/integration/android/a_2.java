package com.google.crypto.tink.integration.android;

import android.content.Context;
import android.hardware.display.DisplayManager;

/** A helper under its shrunk name: the display service of a context. */
public final class a_2 {
    private a_2() {
    }

    public static Object v(Context context) {
        return context.getSystemService(DisplayManager.class);
    }
}
