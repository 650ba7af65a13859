package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * A round action button of a floating action menu; its label view, when it has one, is kept as its
 * tag R.id.fab_label. c() shows the button (growing in from nothing) after the menu opened.
 */
public class FloatingActionButton extends ImageButton {
    public int animDuration = 200;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button, growing from nothing. */
    public void c() {
        if (getVisibility() == View.VISIBLE && getScaleX() == 1f) {
            return;
        }
        setScaleX(0f);
        setScaleY(0f);
        setVisibility(View.VISIBLE);
        animate().scaleX(1f).scaleY(1f).setDuration(animDuration).start();
    }
}
