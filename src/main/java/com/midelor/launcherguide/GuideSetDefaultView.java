package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.model.s10.launcher.R;

/**
 * The animated guide that shows how to make this launcher the default home app: a small desktop
 * (desktopScroll, with its background and foreground) that zooms out while two pointers
 * (leadView, then followView) slide over it. Each run of the guide animation counts repeatCount
 * down; the owner restarts it while the count is above zero.
 */
public class GuideSetDefaultView extends FrameLayout {
    public int repeatCount = 3;
    public final FrameLayout desktopScroll;
    public final View scrollBackground;
    public final View foreground;
    public final View leadView;
    public final View followView;
    /** The desktop's zoom-out. */
    public final AnimatorSet guideAnimator;
    /** The pointers' slide over the desktop. */
    public final AnimatorSet animatorSet;

    public GuideSetDefaultView(Context context) {
        this(context, null);
    }

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        desktopScroll = new FrameLayout(context);
        scrollBackground = new View(context);
        scrollBackground.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_off);
        desktopScroll.addView(scrollBackground, new LayoutParams(-1, -1));
        foreground = new View(context);
        foreground.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground);
        desktopScroll.addView(foreground, new LayoutParams(-1, -1));
        addView(desktopScroll, new LayoutParams(-1, -1, Gravity.CENTER));
        int pointer = Math.round(24 * getResources().getDisplayMetrics().density);
        leadView = new View(context);
        leadView.setBackgroundResource(android.R.drawable.presence_online);
        addView(leadView, new LayoutParams(pointer, pointer, Gravity.CENTER_HORIZONTAL));
        followView = new View(context);
        followView.setBackgroundResource(android.R.drawable.presence_online);
        addView(followView, new LayoutParams(pointer, pointer, Gravity.CENTER_HORIZONTAL));

        guideAnimator = new AnimatorSet();
        guideAnimator.playTogether(
                ObjectAnimator.ofFloat(desktopScroll, View.SCALE_X, 1f, 0.85f),
                ObjectAnimator.ofFloat(desktopScroll, View.SCALE_Y, 1f, 0.85f));
        guideAnimator.setDuration(600L);

        final float distance = 200 * getResources().getDisplayMetrics().density;
        ValueAnimator slide = ValueAnimator.ofFloat(0f, distance);
        slide.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            leadView.setTranslationY(f);
            // The second pointer starts following once the first has gone a third of the way.
            if (f > distance / 3f) {
                followView.setTranslationY(f - distance / 3f);
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.play(slide);
        animatorSet.setDuration(900L);
    }

    @Override
    protected void onDetachedFromWindow() {
        guideAnimator.cancel();
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }
}
