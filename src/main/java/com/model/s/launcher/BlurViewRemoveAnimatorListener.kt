/*
 * Tears down a LauncherRootBlurView when its animation ends: clears its background and weak
 * drag-view reference, then removes it from the launcher's blur layer.
 */
package com.model.s.launcher

import android.animation.Animator
import com.model.s.launcher.blur.LauncherRootBlurView

class BlurViewRemoveAnimatorListener(private val launcher: Launcher, private val view: LauncherRootBlurView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

        // Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation
        // removes the view too.
        view.background = null
        view.mDragViewWeak = null
        Launcher.getBlurLayer(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
