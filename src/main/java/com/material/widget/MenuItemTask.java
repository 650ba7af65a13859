package com.material.widget;

import android.view.View;

/**
 * A step of a floating action menu's buttons, posted itemDelay ms apart: kind 0 shows the button
 * as the menu opens (close() hides them the same way).
 */
public final class MenuItemTask implements Runnable {
    public final int kind;
    public final View item;

    public MenuItemTask(int kind, View item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        if (kind == 0) {
            item.setVisibility(View.VISIBLE);
        }
    }
}
