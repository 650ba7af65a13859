package com.model.s.launcher;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/** Arrow keys among the icons of a picker page. */
public class FocusHelper {
    /** Left/right move to the previous/next icon of the page; other keys are left to the platform. */
    public static boolean handleAppsCustomizeKeyEvent(View v, int keyCode, KeyEvent e) {
        if (e.getAction() != KeyEvent.ACTION_DOWN || !(v.getParent() instanceof ViewGroup)) return false;
        int step;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) step = -1;
        else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) step = 1;
        else return false;
        ViewGroup parent = (ViewGroup) v.getParent();
        int index = parent.indexOfChild(v) + step;
        if (index < 0 || index >= parent.getChildCount()) return false;
        return parent.getChildAt(index).requestFocus();
    }
}
