package app.outline;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.loading.BarLoadingDrawable;

/**
 * Sets the view's height to each animated value (kind 1: an int animator running between 0 and
 * fullHeight). Kind 2 scales one bar of a BarLoadingDrawable instead: fullHeight is then the bar's
 * index and each animated float becomes that bar's vertical scale.
 */
public final class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int fullHeight;
    public final int kind;
    public final View view;
    public final BarLoadingDrawable drawable;

    public ViewHeightUpdateListener(int fullHeight, int kind, View view) {
        this.fullHeight = fullHeight;
        this.kind = kind;
        this.view = view;
        this.drawable = null;
    }

    public ViewHeightUpdateListener(int index, int kind, BarLoadingDrawable drawable) {
        this.fullHeight = index;
        this.kind = kind;
        this.view = null;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            drawable.scales[fullHeight] = (Float) animation.getAnimatedValue();
            drawable.invalidateSelf();
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(lp);
    }
}
