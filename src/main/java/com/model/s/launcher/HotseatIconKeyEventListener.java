package com.model.s.launcher;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keys on the dock (set on the Hotseat): left and right move the focus along the icons of the current dock page; at
 * either end, and for every other key, the platform's focus search goes on.
 */
class HotseatIconKeyEventListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        View focused = v instanceof ViewGroup ? v.findFocus() : v;
        if (focused == null || focused == v || !(focused.getParent() instanceof ViewGroup)) return false;
        ViewGroup items = (ViewGroup) focused.getParent();
        int index = items.indexOfChild(focused) + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
        if (index < 0 || index >= items.getChildCount()) return false;
        return items.getChildAt(index).requestFocus();
    }
}
