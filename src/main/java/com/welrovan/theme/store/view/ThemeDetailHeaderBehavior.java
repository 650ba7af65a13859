package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps the theme detail page's preview list right below the page's app bar: the list follows
 * the bar's bottom edge as the bar moves.
 */
public class ThemeDetailHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    public ThemeDetailHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ThemeAppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float offset = dependency.getBottom() + dependency.getTranslationY() - child.getTop();
        if (child.getTranslationY() != offset) {
            child.setTranslationY(offset);
            return true;
        }
        return false;
    }
}
