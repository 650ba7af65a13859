/*
 * A FrameLayout with no behaviour of its own beyond the three standard view constructors, so it
 * can be built in code or inflated from layout XML.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The slide-to-apply button of the set-wallpaper screen. */
public class SlideButton extends FrameLayout {
    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
