/*
 * Handles edits to several settings rows, with one when-branch per action. Each branch checks or
 * converts the new value and saves derived settings through SettingData or LauncherSetting. Its
 * return value decides whether the preference keeps the new value: actions 0, 4 and 5 can refuse
 * it, and the rest accept it.
 */
package com.model.s.launcher

import android.content.Intent
import android.preference.Preference
import android.text.TextUtils

import com.model.s.launcher.setting.data.SettingData
import com.model.s10.launcher.R

internal class LauncherSettingMultiChangeListener(
    private val setting: LauncherSetting,
    private val action: Int
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (action) {
            0 -> {
                // When switching on and showDrawOverPermissionDialogTips returns true, the switch
                // is unchecked, kept in tempPreference, and the change refused. A non-boolean
                // value makes the cast throw.
                if (newValue as Boolean && LauncherSetting.showDrawOverPermissionDialogTips(setting)) {
                    LauncherSetting.getPrefEnableControlCenter(setting).isChecked = false
                    setting.tempPreference = LauncherSetting.getPrefEnableControlCenter(setting)
                    return false
                }
                // Turned on: the control center's service starts (it stops itself once turned off).
                if (newValue) setting.startService(Intent(setting, services.ControlCenterService::class.java))
            }


            1 -> {
                // A null or non-numeric value throws here. The custom folder change is reset
                // before every choice, and choice 6 opens the image picker under request code 1.
                var newValues: String? = newValue as String?
                val value = newValues!!.toInt()
                LauncherSetting.resetFolderPBCustomChange(setting)
                if (value == 6) {
                    //打开系统选择图片
                    try {
                        val photoForegroundIntent =
                            Intent().setType("image/*").setAction(Intent.ACTION_PICK)
                        setting.startActivityForResult(
                            Intent.createChooser(
                                photoForegroundIntent,
                                setting.getString(R.string.folder_custom_select_title)
                            ), 1
                        )
                    } catch (e: Exception) {
                    }
                }
            }


            2 -> {
                val dockNum = (newValue as String).toInt()
                //七个及以上 icon 的时候 边距取消
                if (dockNum >= 7) {
                    SettingData.setDockWidthMargin(setting, "0")
                }
            }
            3 -> {
                SettingData.setShowDockAppLabel(setting, newValue as Boolean)
            }

            4 -> {
                // The chosen style is turned into its matching search page. Returning false keeps
                // the preference from storing the style value itself, and an unknown style changes
                // nothing.
                val sequence = newValue as CharSequence?
                if (TextUtils.equals(sequence, "enhanced_search_style")) {
                    SettingData.setDesktopSearchPage(setting, "enhanced_search_page")
                } else if (TextUtils.equals(sequence, "native_search_style")) {
                    SettingData.setDesktopSearchPage(setting, "native_search_page")
                } else if (TextUtils.equals(sequence, "google_search_style")) {
                    SettingData.setDesktopSearchPage(setting, "google_search_page")
                }
                return false
            }

            5 -> {
                val value1 = "launcher_model_"
                val sequence = newValue as CharSequence?
                val isInclude = TextUtils.equals(sequence, value1 + "normal") ||
                        TextUtils.equals(sequence, value1 + "normal_heart") ||
                        TextUtils.equals(sequence, value1 + "normal_circle") ||
                        TextUtils.equals(sequence, value1 + "s10") ||
                        TextUtils.equals(sequence, value1 + "ios")

                // Only the five listed models are applied, with the restart flag set first.
                // Returning isInclude rejects anything else: launcher_model_s10 passes, while an
                // unlisted name is dropped.
                if (isInclude) {
                    LauncherSetting.mRestartLauncher = true
                    SettingData.switchLauncherModel(setting, newValue as String?)
                }
                return isInclude
            }

            else -> {
                // Any other action refreshes the default launcher summary, then runs
                // makeDefaultLauncherPre.
                LauncherSetting.setUpdataDefaultLauncherSummarry(setting, true)
                LauncherSetting.makeDefaultLauncherPre(setting)
            }
        }

        return true
    }

}
