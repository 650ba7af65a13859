package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** One page of the edit mode's picker: a grid of PagedViewIcons. */
public class AppsCustomizeCellLayout extends CellLayout {
    private final PagedView mOwner;

    public AppsCustomizeCellLayout(Context context, PagedView owner, AttributeSet attrs) {
        super(context, attrs);
        mOwner = owner;
    }

    public void removeAllViewsOnPage() {
        removeAllItemViews();
    }
}
