/*
 * Starts the launcher's state animation later, but only if it is still the animator set captured
 * at construction.
 */
package com.model.s.launcher

import android.animation.AnimatorSet

class LauncherStateAnimationRunnable(
  private val launcher: Launcher,
  private val stateAnimation: AnimatorSet) : Runnable {

  override fun run() {
    // Check that mStateAnimation hasn't changed in the meantime
    if (Launcher.getStateAnimation(this.launcher) != this.stateAnimation) {
      // A different animation is now current, so this run does nothing.
      return
    }

    if (Launcher.getStateAnimation(this.launcher) != null) {
      Launcher.getStateAnimation(this.launcher).start()
    }
  }

}
