/*
 * Settles a card's view after its expand or collapse animation, based on the widget's expandState
 * at the moment the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.slidingmenu.lib.BlurConstraintLayoutWidget;

/**
 * Ends a card's expand or collapse: a collapsed view is hidden, an expanded one wraps its content
 * again.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final BlurConstraintLayoutWidget widget;
    public final View view;

    public ViewAnimatorListener(BlurConstraintLayoutWidget widget, View view) {
        this.widget = widget;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only 0 counts as collapsed; every other expandState is treated as expanded.
        if (widget.expandState == 0) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // With no layout params there is no height to reset, so the view is left unchanged.
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
        }
    }
}
