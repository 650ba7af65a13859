package com.welrovan.theme.store.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the wallpaper detail screen's bottom pager right under the header list: it is laid out below
 * the list, and follows it as the list's own behavior moves it up or down.
 */
public class WallpaperDetailPositionBehavior extends CoordinatorLayout.Behavior<View> {

    public WallpaperDetailPositionBehavior() {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        for (View dependency : parent.getDependencies(child)) {
            if (layoutDependsOn(parent, child, dependency)) {
                child.offsetTopAndBottom(dependency.getBottom() - child.getTop());
                child.setTranslationY(dependency.getTranslationY());
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float translation = dependency.getBottom() + dependency.getTranslationY() - child.getTop();
        if (child.getTranslationY() != translation) {
            child.setTranslationY(translation);
            return true;
        }
        return false;
    }
}
