/*
 * Stand-in for com.yanzhenjie:recyclerview-swipe's SwipeMenuRecyclerView (1.1.4 is built on the
 * old support library's RecyclerView, not AndroidX). A plain AndroidX RecyclerView with the members
 * that the program calls: the last touched row and the row whose swipe menu is open.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    protected int mOldTouchedPosition = -1;
    protected SwipeMenuLayout mOldSwipedLayout;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
