/*
 * Maps each preference click to one settings action, picked by the actionIndex given at
 * construction, for the LauncherSetting screen it is built with and passes to its
 * `LauncherSetting$6` parent. An index opens an activity, shows a dialog, writes a value through
 * SettingData, or ends the process. Indexes beyond 21, and negatives, fall through to the badge
 * apps screen. Several branches read and reset checkbox preferences held statically by
 * LauncherSetting, and the dialog listeners created here take this object or launcherSetting as
 * their context.
 */
package com.model.s.launcher

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.model.s.launcher.hide.ABCChoseNotificationAppActivity
import com.model.s.launcher.notificationbadge.DefaultBadgeAppsActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.setting.pref.DisplayPreActivity
import com.model.s.launcher.util.HelpActivity
import com.model.s.launcher.util.UIUtil
import com.model.s10.launcher.R
import com.umeng.analytics.MobclickAgent

import feedback.FeedbackHelper
import settings.AllSupportAudioAppActivity

/*
 * 界面跳转：设置界面
 * */
private class SettingClickAction @JvmOverloads internal constructor(private val launcherSetting: LauncherSetting, internal
val actionIndex: Int) : `LauncherSetting$6`(launcherSetting), Preference.OnPreferenceClickListener {

    /**
     * Returns false for every index except 19. android.preference runs a checkbox's own toggle
     * before calling this listener, so isChecked below is the value the user just chose. A false
     * return lets the preference's tree click listener or intent still run.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (actionIndex) {
            0 -> {
                val intent = Intent(launcherSetting, HelpActivity::class.java)
                intent.putExtra("show_or_hide_title", 101)
                intent.putExtra("switch_webview_select", 205)
                launcherSetting.startActivity(intent)
            }
            1 -> {
                FeedbackHelper.openFeedback(launcherSetting)
            }
            2 -> {
                // 重新启动
                MobclickAgent.onKillProcess(launcherSetting.applicationContext)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            3 -> {
                // 备份还原
                launcherSetting.createRestoreDialog()
            }
            // Indexes 4 to 7 run the same call; the preference passed in is the only thing telling
            // them apart.
            4 -> {
                LauncherSetting.showAppChooserAcivity(launcherSetting, preference)
            }
            5 -> {
                LauncherSetting.showAppChooserAcivity(launcherSetting, preference)
            }
            6 -> {
                LauncherSetting.showAppChooserAcivity(launcherSetting, preference)
            }
            7 -> {
                LauncherSetting.showAppChooserAcivity(launcherSetting, preference)
            }
            8 -> {
                // When the box has just been checked, it is unchecked at once and the app chooser
                // opens with the stored package list. The same key string names that stored list
                // and is handed to the chooser. Clearing the box does nothing further here.
                if (LauncherSetting.mMissedCallCount.isChecked) {
                    LauncherSetting.mMissedCallCount.isChecked = false

                    ABCChoseNotificationAppActivity.startActivity(launcherSetting,
                            SettingData.getNotificationAppsPkg(launcherSetting, "pref_more_missed_call_count_string"), "pref_more_missed_call_count_string")

                }

            }

            9 -> {
                // Same flow as index 8, keyed by the unread Gmail count preference.
                if (LauncherSetting.mUnreadGmailCount.isChecked) {
                    LauncherSetting.mUnreadGmailCount.isChecked = false

                    ABCChoseNotificationAppActivity.startActivity(launcherSetting,
                            SettingData.getNotificationAppsPkg(launcherSetting, "pref_more_unread_gmail_count_string"), "pref_more_unread_gmail_count_string")

                }

            }

            10          -> {
                val isDark = SettingData.getNightModeEnable(launcherSetting)
                val intent = Intent(launcherSetting, AllSupportAudioAppActivity::class.java)
                intent.putExtra("isDark", isDark)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launcherSetting.startActivity(intent)
            }
            11 -> {
                LauncherSetting.markWaitForResume(launcherSetting)
                KKStoreTabHostActivity.openStoreTab(launcherSetting, null, 0, false)
            }
            12 -> {
                LauncherSetting.showMaxFolderGridSizeDialog(launcherSetting, launcherSetting)
            }

            13 ->  {
                // Folder text size dialog: the confirm listener is built with index 0 and the seek
                // listener with index 1.
                val builder =
                        MaterialAlertDialogBuilder(launcherSetting).setTitle(R.string.pref_desktop_text_size_title)
                                .setView(R.layout.pref_seekbar_drawericonsize).setPositiveButton(
                                        R.string.confirm,
                                        LauncherSettingConfirmListener(launcherSetting, launcherSetting, 0))
                                .setNegativeButton(R.string.cancel, null)
                val alertDialog = builder.show()
                val dlgWindow = alertDialog.window
                // The seek bar is looked up in the window's decor view after show(), because the
                // layout given to setView is only inflated when the dialog is shown.
                val decorView = dlgWindow!!.decorView
                if (decorView != null) {
                    val seekBar = decorView.findViewById<SeekBar>(R.id.drawerIconSizeseekBar)!!
                    seekBar.progressDrawable = ContextCompat.getDrawable(launcherSetting,
                            R.drawable.seekbar_nine_background)
                    // The stored float size is scaled by 100 and truncated, so 1.0f becomes 100.
                    // getTitleProgress then maps that onto the seek bar.
                    val progress = (SettingData.getFolderTextSize(launcherSetting) * 100f).toInt()
                    seekBar.progress = LauncherSetting.getTitleProgress(seekBar, progress)
                    seekBar.setOnSeekBarChangeListener(
                            SeekBarChangeListener(launcherSetting, 1))
                }
            }

            14 -> {
                // The box is reset and the dialog shown only on Oreo and later, and only when this
                // app is not already the default launcher. Otherwise the click leaves the box as
                // toggled.
                if (Utilities.ATLEAST_OREO) {
                    if (!Utilities.isDefaultLauncher(launcherSetting)) {
                        val whetherDefaultLauncher = preference as CheckBoxPreference
                        if (whetherDefaultLauncher.isChecked) {
                            whetherDefaultLauncher.isChecked = false
                            val builder = MaterialAlertDialogBuilder(launcherSetting)
                            // Build.BRAND is compared case-sensitively against Xiaomi, Meizu and
                            // HONOR. Each of these gets its own second message string after the
                            // shared first string, and other brands get a generic one.
                            if (Build.BRAND.equals("Xiaomi")) {
                                builder.setMessage(
                                        launcherSetting.resources.getString(R.string.pref_add_new_apps_to_desktop_over_o)
                                                + launcherSetting.resources.getString(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg)).setTitle(
                                        R.string.pref_set_default_launcher_title)
                            } else if (Build.BRAND.equals("Meizu")) {
                                builder.setMessage(
                                        launcherSetting.resources.getString(R.string.pref_add_new_apps_to_desktop_over_o)
                                                + launcherSetting.resources.getString(R.string.pref_set_default_launcher_dialog_on_meizu_msg)).setTitle(
                                        R.string.pref_set_default_launcher_title)
                            } else if (Build.BRAND.equals("HONOR")) {
                                builder.setMessage(
                                        launcherSetting.resources.getString(R.string.pref_add_new_apps_to_desktop_over_o)
                                                + launcherSetting.resources.getString(R.string.pref_set_default_launcher_dialog_on_honor_msg)).setTitle(
                                        R.string.pref_set_default_launcher_title)
                            } else {
                                builder.setMessage(
                                        launcherSetting.resources.getString(R.string.pref_add_new_apps_to_desktop_over_o)
                                                + launcherSetting.resources.getString(R.string.pref_set_default_launcher_dialog_on_msg)).setTitle(
                                        R.string.pref_set_default_launcher_title)
                            }
                            // Both dialog listeners receive this object rather than
                            // launcherSetting, built with indexes 0 and 1.
                            builder.setPositiveButton(R.string.pref_set_default_launcher_title, DialogActionListener(this, 0)).setOnDismissListener(EditItemInfoDismissListener(this, 1)).show()
                        }
                    }

                }
            }
            15 -> {
                // Turning hiding on only shows a confirm dialog. The box is unchecked right after
                // show() returns, since show() does not wait for the user. Only the positive
                // button stores true, rechecks the box and, on Marshmallow and later, disables the
                // dark icon preference.
                if (LauncherSetting.getPrefDesktopHideNotificationBar(launcherSetting).isChecked) {
                    val preferenceHide = LauncherSetting.getPrefDesktopHideNotificationBar(launcherSetting)
                    val preferenceIcon = LauncherSetting.getPrefDesktopStatusDarkIcon(launcherSetting)
                    val builder =
                            MaterialAlertDialogBuilder(launcherSetting).setTitle(R.string.notice)
                                    .setMessage(R.string.pref_notices_dialog_content)
                                    .setPositiveButton(R.string.confirm,
                                            DialogInterface.OnClickListener { _, _ ->
                                                SettingData.setDisplayHideStatusBar(
                                                        launcherSetting, true)
                                                preferenceHide.isChecked = true
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && preferenceIcon != null) {
                                                    preferenceIcon.isEnabled = false
                                                }
                                            }).setNegativeButton(R.string.cancel, null)
                    builder.show()
                    LauncherSetting.getPrefDesktopHideNotificationBar(launcherSetting).isChecked = false
                } else {
                    // Turning hiding off re-enables the dark icon preference on Marshmallow and
                    // later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val preference = LauncherSetting.getPrefDesktopStatusDarkIcon(launcherSetting)
                        if (preference != null) {
                            preference.isEnabled = true
                        }
                    }
                }
            }

            16 -> {
                // The stored dark icon setting follows the box in both states.
                if (LauncherSetting.getPrefDesktopStatusDarkIcon(launcherSetting).isChecked) {
                    SettingData.setDesktopStatusDarkIcon(launcherSetting, true)
                } else {
                    SettingData.setDesktopStatusDarkIcon(launcherSetting, false)
                }
            }
            17 -> {
                // Only a just-checked box is handled, and only while the notification listener
                // service is still disabled. The box is then unchecked, and on Yes the stored
                // setting is written false before the listener settings open.
                if (LauncherSetting.getPrefDesktopShowNotification(launcherSetting).isChecked) {
                    if (!UIUtil.isNotificationListenerServiceEnabled(launcherSetting)) {
                        val preference = LauncherSetting.getPrefDesktopShowNotification(launcherSetting)
                        val dialogClick =
                                DialogInterface.OnClickListener { dialog, which -> if (which == Dialog.BUTTON_POSITIVE) {
                                    SettingData.setDesktopShowNotifications(launcherSetting, false)
                                    preference.isChecked = false
                                    UIUtil.startNotificationListener(launcherSetting)
                                    val ranSet = RanSet(launcherSetting)
                                    // Kotlin's % keeps the sign of mid, so sNotifyTap lies in
                                    // -3..3, and in 0..3 when mid is non-negative; for example,
                                    // mid 10 gives 2.
                                    Utilities.sNotifyTap = ranSet.mid % 4
                                } }
                        val noticeDialog = MaterialAlertDialogBuilder(launcherSetting)
                                .setTitle(R.string.pref_desktop_show_notification_title)
                                .setMessage(R.string.pref_desktop_show_notification_content)
                        // Before JELLY_BEAN_MR2, the message is replaced by notify_unavailable and
                        // only a dismiss button is offered.
                        if (Utilities.ATLEAST_JB_MR2)
                            noticeDialog.setPositiveButton(R.string.yes, dialogClick).setNegativeButton(R.string.no, null).show()
                        else {
                            noticeDialog.setMessage(R.string.notify_unavailable)
                                    .setNegativeButton(R.string.ok, null).show()

                        }
                        LauncherSetting.getPrefDesktopShowNotification(launcherSetting).isChecked = false
                    }
                }

            }

            18 -> {
                // Desktop text size dialog on the same layout as index 13, with the indexes
                // swapped: the confirm listener gets 1 and the seek listener gets 0.
                val alertDialog =
                        MaterialAlertDialogBuilder(launcherSetting).setTitle(R.string.pref_desktop_text_size_title)
                                .setView(R.layout.pref_seekbar_drawericonsize).setPositiveButton(
                                        R.string.confirm,
                                        LauncherSettingConfirmListener(launcherSetting, launcherSetting, 1))
                                .setNegativeButton(R.string.cancel, null).show()
                val dlgWindow = alertDialog.window
                val decorView = dlgWindow!!.decorView
                if (decorView != null) {
                    val seekBar = decorView.findViewById<SeekBar>(R.id.drawerIconSizeseekBar)!!
                    seekBar.progressDrawable = ContextCompat.getDrawable(launcherSetting,
                            R.drawable.seekbar_nine_background)
                    val progress = (SettingData.getDesktopTextSize(launcherSetting) * 100f).toInt()
                    seekBar.progress = LauncherSetting.getTitleProgress(seekBar, progress)
                    seekBar.setOnSeekBarChangeListener(
                            SeekBarChangeListener(launcherSetting, 0))
                }

            }

            19 -> {
                ABCPrimeFeaturesPrefActivity.startActivity(launcherSetting)
                // The only branch that returns true, so the click counts as handled and no tree
                // click listener or intent runs after it.
                return true
            }

            20 -> {
                LauncherSetting.rate(launcherSetting)
            }
            21 -> {
                val setting = Intent(launcherSetting, DisplayPreActivity::class.java)
                // 1112 is the request code this activity's result comes back with.
                launcherSetting.startActivityForResult(setting, 1112)
            }
            else -> {
                // Any index not matched above, negatives included, opens the default badge apps
                // screen.
                val defaultbadgeApp = Intent(launcherSetting, DefaultBadgeAppsActivity::class.java)
                launcherSetting.startActivity(defaultbadgeApp)
            }
        }
        return false
    }
}
