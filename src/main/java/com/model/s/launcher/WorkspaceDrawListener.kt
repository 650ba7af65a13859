/*
 * Schedules the launcher's post-bind runnable and a follow-up runnable on the workspace from
 * inside a draw callback.
 */
package com.model.s.launcher

import android.view.ViewTreeObserver

// Posts the deferred workspace work once, on the first draw.
class WorkspaceDrawListener(
  val launcher: Launcher) : ViewTreeObserver.OnDrawListener {

  /**
   * Set on the first call and never reset, so later draws return at once.
   */
  private var started = false

  override fun onDraw() {
    if (this.started) {
      return
    }

    this.started = true
    if (this.launcher.mWorkspace != null) {
      // If the workspace is null the flag is still set, so nothing is ever scheduled; otherwise
      // postBindRunnable runs after 500 ms.
      this.launcher.mWorkspace.postDelayed(this.launcher.postBindRunnable, 500)
      this.launcher.mWorkspace.post(WorkspaceDrawListenerRunnable(this, this))
    }
  }

}
