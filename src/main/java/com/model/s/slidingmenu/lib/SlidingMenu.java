package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The side menu: the menu panel (CustomViewBehind) lies behind the content panel
 * (CustomViewAbove), which slides aside to open it. Both panels start with an empty frame as
 * their content (setMenu puts the menu's view in the menu panel's). The content slides aside by
 * the menu's width. A refresh asked for through handler and pendingRunnable redraws the menu.
 */
public class SlidingMenu extends RelativeLayout {
    /** The side the menu opens from by default: 0, the left. */
    public static int defaultMode = 0;
    /** How far the content stays in view when the menu is open, in px (0: slid fully aside). */
    public static int offset = 0;

    public final CustomViewAbove contentPanel;
    public final CustomViewBehind menuPanel;
    /** The sliding view above the menu (the content panel). */
    public final CustomViewAbove aboveView;
    /** Made on the first refresh request, on the thread that asked. */
    public Handler handler;
    /** Redraws the menu; posted once for a burst of refresh requests. */
    public final Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            menuPanel.invalidate();
            menuPanel.requestLayout();
        }
    };

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuPanel = new CustomViewBehind(context, null);
        menuPanel.mode = defaultMode;
        menuPanel.contentOffset = offset;
        FrameLayout menuContent = new FrameLayout(context);
        menuPanel.content = menuContent;
        menuPanel.addView(menuContent);
        addView(menuPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentPanel = new CustomViewAbove(context, null);
        contentPanel.mode = defaultMode;
        contentPanel.setContent(new FrameLayout(context));
        addView(contentPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        menuPanel.customViewAbove = contentPanel;
        aboveView = contentPanel;
        contentPanel.viewBehind = menuPanel;
        menuPanel.setVisibility(INVISIBLE);
    }

    /** Shows view as the menu. */
    public void setMenu(android.view.View view) {
        ((ViewGroup) menuPanel.content).removeAllViews();
        ((ViewGroup) menuPanel.content).addView(view);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        contentPanel.behindWidth = menuPanel.getBehindWidth();
    }
}
