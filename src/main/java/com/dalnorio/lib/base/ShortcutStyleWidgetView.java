package com.dalnorio.lib.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.model.s.launcher.Launcher;

/**
 * A widget drawn in the style of a shortcut. Its own long-press detection (LongPressHandler)
 * hands a long press to onLongClick, which lets the launcher pick the widget up.
 */
public class ShortcutStyleWidgetView extends FrameLayout implements View.OnLongClickListener {
    public ShortcutStyleWidgetView(Context context) {
        super(context);
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLongClick(View v) {
        if (getContext() instanceof Launcher) {
            return ((Launcher) getContext()).onLongClick(v);
        }
        return false;
    }
}
