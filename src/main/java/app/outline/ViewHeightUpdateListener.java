package app.outline;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.loading.BarLoadingDrawable;

/**
 * Kind 1: the animated int becomes the target view's height (value is the full height the view
 * opens to). Kind 2: the animated float becomes bar number value's vertical scale in a
 * BarLoadingDrawable, which is then redrawn.
 */
public final class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int value;
    public final int kind;
    public final Object target;

    public ViewHeightUpdateListener(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 2) {
            BarLoadingDrawable drawable = (BarLoadingDrawable) target;
            drawable.scales[value] = (Float) animator.getAnimatedValue();
            drawable.invalidateSelf();
            return;
        }
        View view = (View) target;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (Integer) animator.getAnimatedValue();
        view.setLayoutParams(lp);
    }
}
