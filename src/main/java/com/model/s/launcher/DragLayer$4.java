package com.model.s.launcher;

import android.animation.ValueAnimator;

/**
 * Animation frame handler (type 6, target RippleAnimView): the ripple grows from the centre to
 * its largest radius while it fades from the paints' alpha (42) to nothing, each cycle.
 */
final class DragLayer$4 implements ValueAnimator.AnimatorUpdateListener {
    static final int RIPPLE_ALPHA = 42;
    public final int mType;
    final Object target;

    DragLayer$4(Object target, int type) {
        this.target = target;
        mType = type;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RippleAnimView view = (RippleAnimView) target;
        float fraction = (Float) animation.getAnimatedValue();
        RippleAnimView.setRadius(view, fraction * RippleAnimView.getMaxRadius(view));
        RippleAnimView.setAlphaValue(view, (int) (RIPPLE_ALPHA * (1f - fraction)));
        view.invalidate();
    }
}
