package com.model.s.launcher.widget;

import android.view.View;

/** The quick-action menu of a desktop item. */
public class QuickAction {
    /** Told which action of the menu was picked, for which view, with the action's extra data. */
    public interface onActionListener {
        void onActionClick(View view, int action, Object extra);
    }
}
