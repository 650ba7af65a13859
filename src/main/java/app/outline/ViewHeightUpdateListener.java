package app.outline;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the view's height to each animated value (kind 1: an int animator running between 0 and
 * fullHeight).
 */
public final class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int fullHeight;
    public final int kind;
    public final View view;

    public ViewHeightUpdateListener(int fullHeight, int kind, View view) {
        this.fullHeight = fullHeight;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(lp);
    }
}
