package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of page marks, one child view per page: the mark of the page shown is selected, the others
 * not.
 */
public class PageIndicator extends LinearLayout {
    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks page as the one shown. */
    public void updatePage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == page);
        }
    }
}
