/*
 * A LinearLayout that adds nothing: both constructors only pass their arguments to the superclass.
 */
package com.model.s.launcher.locker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The root layout of the lock-pattern screens. */
public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {
    public LinearLayoutWithDefaultTouchRecepient(Context context) {
        super(context);
    }

    /**
     * The form used when the layout is inflated from XML.
     */
    public LinearLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
