package com.model.s.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The launcher's widget drawn in the style of a shortcut (see the library's base class, which
 * hands a long press to the launcher); the workspace treats it like an icon when it moves items.
 */
public class ShortcutStyleWidgetView extends com.dalnorio.lib.base.ShortcutStyleWidgetView {
    public ShortcutStyleWidgetView(Context context) {
        super(context);
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
