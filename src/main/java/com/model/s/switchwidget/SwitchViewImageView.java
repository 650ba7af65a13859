package com.model.s.switchwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.quickswitch.QuickSwitchBase;

/**
 * The icon of a quick-settings switch. quickSwitch is the switch bound to it; reset unbinds that
 * switch before the icon gets another.
 */
public class SwitchViewImageView extends ImageView {
    public QuickSwitchBase quickSwitch;

    public SwitchViewImageView(Context context) {
        super(context);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void reset() {
        QuickSwitchBase old = quickSwitch;
        quickSwitch = null;
        setOnClickListener(null);
        if (old != null && old.bound) {
            old.bound = false;
            try {
                old.unbind();
            } catch (IllegalArgumentException e) {
                // its receiver was not registered
            }
        }
    }
}
