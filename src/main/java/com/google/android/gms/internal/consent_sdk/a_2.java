package com.google.android.gms.internal.consent_sdk;

import android.os.Build;
import android.view.WindowManager;

/** Window helper of the program (the package name is a renamed one, not Google's SDK). */
public final class a_2 {
    private a_2() {
    }

    /** Lets the window's content reach into a display cutout on the short edges (API 28+). */
    public static void g(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
