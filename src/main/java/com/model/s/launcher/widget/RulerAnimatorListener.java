package com.model.s.launcher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to an animation of a RulerView by kind. Kind 0, the release animation that shrinks the
 * enlarged rows back: when it ends, the view's end position is cleared (RulerView.clearEndY) so
 * onDraw enlarges no row.
 */
public final class RulerAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public RulerAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            RulerView.clearEndY((RulerView) target);
        }
    }
}
