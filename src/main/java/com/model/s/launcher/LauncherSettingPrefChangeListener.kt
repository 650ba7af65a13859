/*
 * Reacts to two settings rows. Action 0 can refuse switching on the launcher control center. Any
 * other action enables or disables the folder preview background row according to the chosen
 * value.
 */
package com.model.s.launcher

import android.preference.Preference
import android.text.TextUtils

internal class LauncherSettingPrefChangeListener(
    private val setting: LauncherSetting,
    private val action: Int
) :
    Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (action) {
            0 -> {
                // When showDrawOverPermissionDialogTips returns true, the switch is unchecked,
                // stored in tempPreference, and the change refused.
                if (newValue as Boolean) {
                    if (LauncherSetting.showDrawOverPermissionDialogTips(
                            setting
                        )
                    ) {
                        LauncherSetting.getPrefLauncherControlCenter(setting).isChecked = false
                        setting.tempPreference = LauncherSetting.getPrefLauncherControlCenter(setting)
                        return false
                    }
                }
            }

            else -> {
                // Only the exact string clip disables the row. A null value becomes "null", so it
                // enables the row.
                val isClip = TextUtils.equals(newValue.toString(), "clip")
                if (isClip) {
                    if (LauncherSetting.getPrefKeyFolderPreviewBackground(setting) != null) {
                        LauncherSetting.getPrefKeyFolderPreviewBackground(setting).isEnabled = false
                    }
                } else {
                    if (LauncherSetting.getPrefKeyFolderPreviewBackground(setting) != null) {
                        LauncherSetting.getPrefKeyFolderPreviewBackground(setting).isEnabled = true
                    }
                }
            }
        }

        return true
    }

}
