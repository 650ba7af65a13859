/*
 * Handles long clicks for the target chosen by mode: it schedules a delayed scale action on the
 * launcher, forwards the long click to a folder icon, or clears the quick search text.
 */
package com.model.s.launcher

import android.app.Activity
import android.view.View

class LauncherOnLongClickListener(
  private val target: Any,
  val mode: Int) : View.OnLongClickListener {

  private val scaleAction by lazy { ActionRunnable(this, 1) }

  override fun onLongClick(v: View): Boolean {
    when (this.mode) {
      0 -> {
        val action = scaleAction
        val activity: Activity = this.target as Launcher
        // The lazy action is the same instance every time, so removing it first restarts the delay
        // instead of queuing a second run.
        activity.window.decorView.handler.removeCallbacks(action)

        activity.window.decorView.handler.postDelayed(action,
          Launcher.SCALE_ANIMATION_DELAYED.toLong()
        )

        // Only mode 0 reports the event as consumed; the other modes reach the final return false.
        return true
      }
      1 -> {
        val adapter = this.target as FolderExpandLayout.Adapter
        if (adapter.folderExpandLayout.launcher is Launcher) {
          (adapter.folderExpandLayout.launcher as Launcher)
            .onLongClick(adapter.folderExpandLayout.folderIcon)
        }
      }
      else -> {
        QuickAppSearch.getSearchText(this.target as QuickAppSearch).setText("")
      }
    }

    return false
  }

}
