/*
 * Handles clicks in one of two ways chosen by mode. Mode 0 shows a tips dialog with a single
 * confirm button, and any other mode opens all apps.
 */
package com.model.s.launcher

import android.view.View
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s10.launcher.R

class LauncherOnClickListener(
  private val launcher: Launcher,
  val mode: Int) : View.OnClickListener {

  override fun onClick(v: View) {
    when (this.mode) {
      0 -> {
        val dialog = MaterialDialog(this.launcher)
        dialog.setTitle(R.string.overview_tips_title)
        dialog.setMessage(R.string.overview_tips_content)
        // The button's listener is built with this dialog and mode 1.
        dialog.setPositiveButton(R.string.got_it, LauncherDismissListener(dialog, 1))
        dialog.show()
      }
      else -> {
        this.launcher.showAllApps(true, true)
      }
    }
  }
}
