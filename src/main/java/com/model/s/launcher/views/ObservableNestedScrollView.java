package com.model.s.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The sidebar page's scroll view (layout_custom_content's scroll_view). */
public class ObservableNestedScrollView extends NestedScrollView {
    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener that follows this view's scrolling (the sidebar's divider fade). */
    public void setScrollViewListener(OnScrollChangeListener listener) {
        setOnScrollChangeListener(listener);
    }
}
