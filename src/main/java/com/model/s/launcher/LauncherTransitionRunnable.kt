/*
 * Starts a captured launcher state animation if it is still current. It first tells both views
 * that the transition is starting and moves focus to the destination view.
 */
package com.model.s.launcher

import android.animation.AnimatorSet
import android.view.View

class LauncherTransitionRunnable(
  private val launcher: Launcher,
  private val stateAnimation: AnimatorSet,
  private val fromView: View,
  private val toView: View) : Runnable {

  override fun run() {
    // Check that mStateAnimation hasn't changed in the meantime
    if (Launcher.getStateAnimation(this.launcher) != this.stateAnimation) {
      return
    }

    this.launcher.dispatchOnLauncherTransitionStart(this.fromView, true, false)
    this.launcher.dispatchOnLauncherTransitionStart(this.toView, true, false)

    val toView = this.toView
    toView.requestFocus()
    // Starts only after both start notifications, so the views are ready when the first frame
    // runs.
    this.stateAnimation.start()
  }

}
