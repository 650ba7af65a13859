package com.android.colorpicker;

import android.view.View;

/**
 * A click listener that takes the click so it goes no further: kind 2 is set on a notification
 * group's title row, whose tap is not passed to the list or the panel behind it.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
