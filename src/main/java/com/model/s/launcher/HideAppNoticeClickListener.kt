/*
 * Closes the hide-app notice: the notice view leaves the overlay layer, the launcher's reference
 * to it is cleared, and a checked box stores false for the show-hide-app-notice setting.
 */
package com.model.s.launcher

import android.view.View
import android.widget.CheckBox
import com.model.s.launcher.setting.data.SettingData

class HideAppNoticeClickListener(private val launcher: Launcher, private val checkBox: CheckBox) : View.OnClickListener {

    override fun onClick(view: View) {
        if (Launcher.getOverlayLayer(launcher) != null) {
            Launcher.getOverlayLayer(launcher).removeView(launcher.hideAppNotice)
            launcher.hideAppNotice = null
        }
        // An unchecked box leaves the setting as it was.
        if (checkBox.isChecked) {
            SettingData.setIsShowHideAppNotice(launcher, false)
        }

    }
}
