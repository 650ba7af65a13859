package com.model.s.launcher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends an animation of the drawer's alphabet ruler; kind picks what ends. Kind 0 (the release
 * animation, the enlarged letters shrinking back): once it ends the ruler draws at rest again
 * (RulerView.clearEndY).
 */
public final class RulerAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final RulerView view;

    public RulerAnimatorListener(int kind, RulerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            RulerView.clearEndY(view);
        }
    }
}
