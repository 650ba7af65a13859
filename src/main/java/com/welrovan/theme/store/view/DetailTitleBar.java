/*
 * A FrameLayout with no behavior of its own; each of its three constructors passes its arguments
 * straight to the matching FrameLayout constructor.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The title bar of the wallpaper detail screen. */
public class DetailTitleBar extends FrameLayout {
    public DetailTitleBar(Context context) {
        super(context);
    }

    public DetailTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
