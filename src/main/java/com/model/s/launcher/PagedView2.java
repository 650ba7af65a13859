package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** A PagedView whose pages may stack vertically and whose content may be refreshed. */
public abstract class PagedView2 extends PagedView {
    protected boolean mVertical;
    protected boolean mContentIsRefreshable = true;
    protected boolean mIsDataReady = false;

    public PagedView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
