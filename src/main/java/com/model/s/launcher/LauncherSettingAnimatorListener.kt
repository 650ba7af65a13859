/*
 * Puts a view back into a resting state when its animation stops, with the behaviour picked by
 * action. Action 0 restores full scale on cancel, action 1 hides the view at the end, and action 2
 * removes its layer at the end.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class LauncherSettingAnimatorListener(private val action: Int, private val view: View) :
    AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        when (action) {
            0 -> {
                super.onAnimationCancel(animation)
                view.scaleX = 1f
                view.scaleY = 1f
            }

            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (action) {
            1 -> {
                view.visibility = View.INVISIBLE
            }

            2 -> {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            else -> {
                // Any other action, including 0, only runs the adapter's default end handling.
                super.onAnimationEnd(animation)
            }
        }
    }


}
