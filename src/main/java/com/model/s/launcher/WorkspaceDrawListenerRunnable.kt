package com.model.s.launcher

import android.view.ViewTreeObserver

/**
 * Posted by WorkspaceDrawListener after the first draw: takes the draw listener off the
 * workspace's view tree, so the deferred work is started only once.
 */
class WorkspaceDrawListenerRunnable(
  private val owner: WorkspaceDrawListener,
  private val listener: ViewTreeObserver.OnDrawListener) : Runnable {

  override fun run() {
    val workspace = owner.launcher.mWorkspace ?: return
    workspace.viewTreeObserver.removeOnDrawListener(listener)
  }
}
