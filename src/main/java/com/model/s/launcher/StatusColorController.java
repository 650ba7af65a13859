package com.model.s.launcher;

import android.app.Activity;
import android.view.View;

/** Switches the status bar icons between dark (on a light wallpaper) and light. */
public class StatusColorController {
    private final Activity mActivity;

    public StatusColorController(Activity activity) {
        mActivity = activity;
    }

    /** darkIcons is true on a light wallpaper. */
    public void updateStatusColorMode(boolean darkIcons) {
        View decor = mActivity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
