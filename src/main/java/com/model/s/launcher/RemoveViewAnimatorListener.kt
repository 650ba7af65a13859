/*
 * Once its animation ends, clears the view's background and removes the view from the launcher's
 * overlay layer; the other callbacks do nothing.
 */
package com.model.s.launcher

import android.animation.Animator
import android.view.View

class RemoveViewAnimatorListener(private val launcher: Launcher, private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.background = null
        // Android's Animator calls onAnimationEnd after onAnimationCancel too, so a cancelled
        // animation also removes the view.
        Launcher.getOverlayLayer(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
