/*
 * Stand-in for com.yanzhenjie:recyclerview-swipe's SwipeMenuLayout (a row whose swipe menu can be
 * open). Called members only: a() tells whether the menu is open, c() closes it.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {
    protected boolean menuOpen;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean a() {
        return menuOpen;
    }

    public void c() {
        menuOpen = false;
    }
}
