/*
 * Opens the launcher settings screen on click, then dismisses the dialog that holds the button.
 */
package com.model.s.launcher

import android.view.View
import com.model.s.launcher.dialog.MaterialDialog

class LauncherSettingsClickListener(
  private val launcher: Launcher,
  private val dialog: MaterialDialog) : View.OnClickListener {

  override fun onClick(v: View) {
    LauncherSetting.startLauncherSetting(launcher)
    dialog.dismiss()
  }

}
