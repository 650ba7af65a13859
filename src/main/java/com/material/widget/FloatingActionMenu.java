package com.material.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * A floating action menu: a center button that opens the menu's other buttons one after another
 * (itemDelay ms apart) and closes them again.
 */
public class FloatingActionMenu extends FrameLayout {
    public boolean isOpen;
    public int animDuration = 300;
    public int itemDelay = 50;
    /** The number of children, the center button included, once inflated. */
    public int childCount;
    public View centerButton;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (centerButton == null) {
            centerButton = new ImageButton(getContext());
            addView(centerButton);
        }
        childCount = getChildCount();
        animator = new fabmenu.MenuAnimator(centerButton);
    }

    /** Hides the menu's buttons, the last one first. */
    public void close() {
        if (!isOpen) {
            return;
        }
        isOpen = false;
        handler.removeCallbacksAndMessages(null);
        int delay = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child == centerButton) {
                continue;
            }
            handler.postDelayed(() -> child.setVisibility(View.INVISIBLE), (long) itemDelay * delay++);
        }
    }

    /** The center button's opening animation (ClickDispatcher kind 5), made once the button exists. */
    public fabmenu.MenuAnimator animator;
}
