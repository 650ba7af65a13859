/*
 * Keeps a view's visibility in step with its alpha during a ValueAnimator fade, hiding the view
 * once it is almost transparent and showing it again once it becomes visible. A hardware layer is
 * kept on the view for the length of the animation.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.model.s10.launcher.R

internal class WorkspaceAlphaUpdateListener(private val view: View) :
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        updateVisibility(view)
    }

    override fun onAnimationStart(animator: Animator) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The overview panel is not forced visible at start; its visibility follows its alpha from
        // the first update.
        if (view.id != R.id.overview_panel) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        updateVisibility(view)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    companion object {
        @JvmStatic
        fun updateVisibility(view: View) {
            // An alpha of exactly 0.01 matches neither branch and leaves visibility unchanged; for
            // example 0.005 makes the view GONE and 0.5 makes it VISIBLE.
            if (view.alpha < 0.01f && view.visibility != View.GONE) {
                view.visibility = View.GONE
            } else if (view.alpha > 0.01f && view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
