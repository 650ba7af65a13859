package com.google.android.material.sidesheet;

import android.view.View;

import app.widget2.BackgroundTask;

/**
 * The program's own work under this name (Material has no such class); kind picks it. Kind 4: the
 * weather clock widget (BackgroundTask kind 0's view) takes padding on its left and right, so its
 * content lines up with the icons of the workspace cells beside it.
 */
public final class b_2 implements Runnable {
    public final int padding;
    public final int kind;
    public final Object source;

    public b_2(int padding, int kind, Object source) {
        this.padding = padding;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        View view = (View) ((BackgroundTask) source).payload;
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }
}
