package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The host of the app drawer's content: the colour-sort button, the navigation bar and the apps
 * content view, whose bottom inset follows the navigation bar (and the colour-sort strip).
 */
public class AppsCustomizeTabHost extends FrameLayout {
    public ImageView mColorSortView;
    public View mNavBar;
    public AppsContentView mAppsContentView;
    boolean mColorSortMode;

    public AppsCustomizeTabHost(Context context) {
        super(context);
    }

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Launcher getLauncherContext(AppsCustomizeTabHost host) {
        return Launcher.getLauncher(host.getContext());
    }

    /** Sort by icon colour (sort 5): the apps are shown again in the new order. */
    public static void setColorSortMode(AppsCustomizeTabHost host, boolean colorSort) {
        host.mColorSortMode = colorSort;
        if (host.mAppsContentView != null) {
            host.mAppsContentView.requestLayout();
        }
    }

    public static boolean isColorSortMode(AppsCustomizeTabHost host) {
        return host.mColorSortMode;
    }

    public static AppsContentView getAppsContentView(AppsCustomizeTabHost host) {
        return host.mAppsContentView;
    }

    /** The drawer's list of apps, kept clear of the navigation bar at its bottom. */
    public static class AppsContentView extends FrameLayout {
        public AppsContentView(Context context) {
            super(context);
        }

        public AppsContentView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setInsert(int bottomInset) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomInset);
        }
    }
}
