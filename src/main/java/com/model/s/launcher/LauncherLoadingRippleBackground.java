/*
 * Draws two white outlined circles of the same size at the centre of the layout, each with its own
 * endless grow-and-fade animation. The rings stay invisible until showWaveAnimation runs, which
 * starts the second ring 800 ms after the first so the two waves alternate. clearWaveAnimation
 * stops both and hides them again. The view never reads the flag kept by the static
 * isWaveShowing/setWaveShowing pair, so callers must keep it in step with those two calls.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * Two rings that spread out from the middle of the first-run screen, the second one a moment
 * after the first (LauncherSecondaryHandler messages 2 and 3). A tap (Hotseat$2 mode 6) starts or
 * stops the waves.
 */
public class LauncherLoadingRippleBackground extends FrameLayout {
    public final View firstRippleView;
    public final View secondRippleView;
    public final Animation firstRippleAnimation;
    public final Animation secondRippleAnimation;
    private boolean mWaveShowing;

    public LauncherLoadingRippleBackground(Context context) {
        this(context, null);
    }

    public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring is 120 dp square in pixels; at density 3 that is 360 × 360 px.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        firstRippleView = ring(size);
        secondRippleView = ring(size);
        firstRippleAnimation = wave();
        secondRippleAnimation = wave();
    }

    private View ring(int size) {
        View ring = new View(getContext());
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        // The outline is 2 dp wide (6 px at density 3) and opaque white, and the oval has no fill,
        // so only the ring line shows.
        d.setStroke((int) (2 * getResources().getDisplayMetrics().density), 0xFFFFFFFF);
        ring.setBackground(d);
        ring.setVisibility(INVISIBLE);
        addView(ring, new LayoutParams(size, size, Gravity.CENTER));
        return ring;
    }

    private static Animation wave() {
        // Passing true makes the scale and the fade share one interpolator, so both run over the
        // same timeline.
        AnimationSet set = new AnimationSet(true);
        // Scales from half to double size about the ring's own centre, so a 360 px ring spreads
        // from 180 to 720 px while the alpha step fades it from opaque to clear.
        set.addAnimation(new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(1600);
        // Repeats until clearAnimation, so a started wave never ends on its own.
        set.setRepeatCount(Animation.INFINITE);
        return set;
    }

    public static boolean isWaveShowing(LauncherLoadingRippleBackground view) {
        return view.mWaveShowing;
    }

    public static void setWaveShowing(LauncherLoadingRippleBackground view, boolean showing) {
        view.mWaveShowing = showing;
    }

    public void showWaveAnimation() {
        firstRippleView.setVisibility(VISIBLE);
        secondRippleView.setVisibility(VISIBLE);
        firstRippleView.startAnimation(firstRippleAnimation);
        // 800 ms is half the 1600 ms period, so the second ring runs half a cycle behind the first
        // and a new wave starts every 800 ms.
        postDelayed(() -> secondRippleView.startAnimation(secondRippleAnimation), 800);
    }

    public void clearWaveAnimation() {
        firstRippleView.clearAnimation();
        secondRippleView.clearAnimation();
        firstRippleView.setVisibility(INVISIBLE);
        secondRippleView.setVisibility(INVISIBLE);
    }
}
