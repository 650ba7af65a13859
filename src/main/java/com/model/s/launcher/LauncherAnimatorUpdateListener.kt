/*
 * Feeds each frame of one value animation to two views, applying the same progress to the source
 * view and to the all-apps tab host through the launcher's shared helper.
 */
package com.model.s.launcher

import android.animation.ValueAnimator
import android.view.View

class LauncherAnimatorUpdateListener(
  private val launcher: Launcher,
  private val fromView: View,
  private val toView: AppsCustomizeTabHost) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    if (animation == null) throw RuntimeException("animation is null")

    // animatedValue must be a Float; any other type throws ClassCastException.
    val progress = animation.animatedValue as Float
    Launcher.applyAnimationProgress(this.launcher, fromView, progress)
    Launcher.applyAnimationProgress(this.launcher, toView, progress)
  }

}
