/*
 * Routes clicks on settings rows to screens and dialogs. The action number chosen at construction
 * picks one when-branch in onPreferenceClick, and setting is the context, inflater and launching
 * activity in every branch. Dialog buttons and seek bars are handed to companion listeners bound
 * to setting or to action-like mode numbers. Dialogs built from a layout id are shown before their
 * views are looked up, because that layout is only inflated once the dialog is shown.
 */
package com.model.s.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.preference.Preference
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.model.s.launcher.data.UserFonts
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s.launcher.hide.ABCChoseNotificationAppActivity
import com.model.s.launcher.hide.HideAppsShowActivity
import com.model.s.launcher.locker.UnlockPatternActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.setting.dock.DockBgSettingActivity
import com.model.s.launcher.setting.pref.LibrarySettingActivity
import com.model.s.launcher.util.HelpActivity
import com.model.s.launcher.util.UIUtil
import com.model.s.slidingmenu.custom.SidebarEditActivity
import com.model.s10.launcher.R

import java.util.Calendar

import settings.ControlCenterButtonSetting
import settings.ControlCenterControlsSetting

/**
 * One click listener serves many settings rows, picked by action. Most branches return false.
 * Actions 1 and 24, and any action with no branch of its own, return true. As a dialog's button
 * listener it restores the backup numbered action (the restore confirmation of
 * LauncherSettingDialogListener).
 */
internal class LauncherSettingClickListener(
    private val setting: LauncherSetting,
    private val action: Int
) :
    Preference.OnPreferenceClickListener, android.content.DialogInterface.OnClickListener {

    /**
     * The id of the pressed button is not consulted; the dialog itself is passed on to
     * restoreBackup together with setting.
     */
    override fun onClick(dialog: android.content.DialogInterface, id: Int) {
        LauncherSetting.restoreBackup(setting, action, dialog)
    }

    /**
     * Opens a font-scan dialog and then starts UserFonts scanning for available packages. The
     * dialog must be shown first so that the scan callback receives a live AlertDialog along with
     * the package and count views it can update.
     */
    private fun showThemeScanFontDialog() {

        val view: View =
            setting.layoutInflater.inflate(R.layout.theme_scan_font_dialog, null)
        val pakgeName = view.findViewById<View>(R.id.theme_scan_font_pakge) as TextView
        val fontCount = view.findViewById<View>(R.id.theme_scan_font_count) as TextView
        // Starts at zero found; the scan callback holds this view to change it.
        fontCount.text = setting.getString(
            R.string.pref_theme_scan_font_count,
            0
        )

        val fonts: UserFonts = UserFonts.GetInstance()

        val builder = MaterialAlertDialogBuilder(
            setting
        )
        // Cancel goes to DialogActionListener with the UserFonts instance and mode 3. Any
        // dismissal, by cancel or otherwise, runs UserFontsDismissListener on that same instance.
        builder.setTitle(R.string.pref_theme_scan_font_title)
            .setView(view).setNegativeButton(
            R.string.cancel,
            DialogActionListener(fonts, 3)
        ).setOnDismissListener(
                UserFontsDismissListener(
                    fonts
                )
            )

        val dialog: AlertDialog = builder.show()

        fonts.ScanAvailablePkg(
            setting, LauncherSettingScanCallback(
                this,
                pakgeName,
                fontCount,
                dialog
            )
        )

    }

    /**
     * The return value tells the preference framework whether the click was handled; true stops
     * the preference's own default click handling, such as launching its intent.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (action) {
            0 -> {
                // Action 21 opens the same HelpActivity with the same title flag 101; only the
                // page selector differs, 201 here and 206 there.
                val intent = Intent(setting, HelpActivity::class.java)
                intent.putExtra("show_or_hide_title", 101)
                intent.putExtra("switch_webview_select", 201)
                setting.startActivity(intent)
                return false
            }

            1 -> {
                val intent = Intent(setting, SidebarEditActivity::class.java)
                // Sidebar editing always opens in light style, unlike actions 11 and 12, which
                // pass the current night mode.
                intent.putExtra("isDark", false)
                setting.startActivity(intent)
                return true
            }

            2 -> {
                // Confirming hands mode 2 to DialogActionListener bound to setting; cancel has no
                // listener and only closes the dialog.
                MaterialAlertDialogBuilder(
                    setting
                ).setTitle(R.string.restore_default_title)
                    .setMessage(R.string.restore_dialog_msg)
                    .setPositiveButton(
                        R.string.confirm,
                        DialogActionListener(
                            setting,
                            2
                        )
                    )
                    .setNegativeButton(R.string.cancel, null).show()
                return false
            }

            3 -> {
                val builder = MaterialAlertDialogBuilder(
                    setting
                )
                builder.setTitle(R.string.pref_more_backup_title)
                    .setView(R.layout.dialog_create_backup)
                    .setPositiveButton(
                        R.string.confirm,
                        BackupDialogClickListener(
                            setting,
                            1
                        )
                    )
                    .setNegativeButton(R.string.cancel, null)
                val alertDialog: AlertDialog = builder.show()
                // The views given by setView(layout id) exist only after show(), so the title
                // field is looked up through the shown window's decor view.
                val dialogView: View? = alertDialog.window!!.decorView
                if (dialogView != null) {
                    val editText =
                        dialogView.findViewById<View>(R.id.backupTitleId) as EditText
                    // The default backup name is the current time in this pattern, where kk is the
                    // hour from 1 to 24. Backups made in different seconds therefore get different
                    // default names.
                    editText.setText(
                        DateFormat.format(
                            "yyyy-MM-dd_kk-mm-ss",
                            Calendar.getInstance()
                        )
                    )
                    val title = dialogView.findViewById<View>(R.id.textId) as TextView
                    // The label only switches to white text in night mode; otherwise the layout's
                    // own color stays.
                    if (SettingData.getNightModeEnable(setting)) {
                        title.setTextColor(Color.WHITE)
                    }
                }

                return false
            }

            4 -> {
                // setPackage limits the exit broadcast to receivers inside that one package.
                val intent2 =
                    Intent("com.model.s10.launcher.broadcast.action_exit_launcher")
                intent2.setPackage("com.model.s10.launcher")
                setting.sendBroadcast(intent2)
                // makeDefaultLauncherPre runs only when this app is the current default launcher.
                // The settings screen closes in either case.
                if (LauncherSetting.isDefaultLauncher(setting)) {
                    LauncherSetting.makeDefaultLauncherPre(setting)
                }
                setting.finish()
                return false
            }

            5, 6, 7, 8, 9 -> {
                // Five rows share one app chooser; the clicked preference passed in the call is
                // the only thing that tells them apart.
                LauncherSetting.showAppChooserAcivity(setting, preference)
                return false
            }

            10 -> {
                // Acts only while the unread SMS switch is checked. It clears the switch, then
                // opens the notification app chooser with the package list stored under that key
                // and the key itself.
                if (LauncherSetting.mUnreadSMSCount.isChecked) {
                    LauncherSetting.mUnreadSMSCount.isChecked = false
                    ABCChoseNotificationAppActivity.startActivity(
                        setting,
                        SettingData.getNotificationAppsPkg(setting, "pref_more_unread_sms_count_string"),
                        "pref_more_unread_sms_count_string"
                    )
                }
                return false
            }

            11 -> {
                // The control center screens receive the current night mode as isDark and start
                // with FLAG_ACTIVITY_NEW_TASK.
                val isDark = SettingData.getNightModeEnable(setting)
                val buttonSettingIntent = Intent(setting, ControlCenterButtonSetting::class.java)
                buttonSettingIntent.putExtra("isDark", isDark)
                buttonSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setting.startActivity(buttonSettingIntent) //手动跳转
                return false
            }

            12 -> {
                val isDark = SettingData.getNightModeEnable(setting)
                val controlsSettingIntent = Intent(setting, ControlCenterControlsSetting::class.java)
                controlsSettingIntent.putExtra("isDark", isDark)
                controlsSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setting.startActivity(controlsSettingIntent) //手动跳转
                return false
            }

            13 -> {
                KKStoreTabHostActivity.openStoreTab(setting, "MINE", 1, true)
                return false
            }

            14 -> {
                // If building or showing the font scan dialog throws, the exception is caught here
                // and the click still returns false.
                try {
                    showThemeScanFontDialog()
                } catch (e: java.lang.Exception) {
                }
                return false
            }

            15 -> {
                // Folder icons and desktop icons (action 23) share one scale dialog; only the
                // preference passed in differs.
                LauncherSetting.showIconScaleDialog(
                    setting, LauncherSetting.getPrefFolderIconScale(setting),
                    setting
                )
                return false
            }

            16 -> {
                // The target is set as an explicit component with FLAG_ACTIVITY_NEW_TASK. If
                // starting it throws, the settings screen stays as it is.
                val intent = Intent()
                intent.component = ComponentName(setting, DockBgSettingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    setting.startActivity(intent)
                } catch (err: Exception) {
                }

                return false
            }

            17 -> {
                // The dialog is shown within the same chain, so decorView already holds the seek
                // bar layout. Confirm goes to LauncherSettingCancelListener with mode 1.
                var dialogView =
                    MaterialAlertDialogBuilder(setting
                    ).setTitle(R.string.pref_dock_icon_size_title)
                        .setView(R.layout.pref_seekbar_drawericonsize)
                        .setPositiveButton(
                            R.string.confirm,
                            LauncherSettingCancelListener(
                                setting, setting,
                                1
                            )
                        )
                        .setNegativeButton(R.string.cancel, null).show().window!!.decorView
                if (dialogView != null) {
                    val dockIconSeekBar =
                        dialogView.findViewById<View>(R.id.drawerIconSizeseekBar) as SeekBar
                    dockIconSeekBar.progressDrawable =
                        ContextCompat.getDrawable(
                            setting,
                            R.drawable.seekbar_nine_background
                        )
                    // The range is 0 to 160. The stored dock icon size is a fraction that is
                    // multiplied by 100 before getIconProgress turns it into a position, so a size
                    // of 1.0 is passed as 100.
                    dockIconSeekBar.max = 160
                    dockIconSeekBar.progress = LauncherSetting.getIconProgress(
                        dockIconSeekBar, (SettingData.getDockIconSize(
                            setting
                        ) * 100f).toInt()
                    )
                    dockIconSeekBar.setOnSeekBarChangeListener(
                        LauncherSettingSeekBarListener(
                            setting,
                            0
                        )
                    )
                }

                return false
            }

            18 -> {
                LauncherSetting.showDesktopGridSizeDialog(setting, setting)
                return false
            }

            19 -> {
                // 1111 is the request code under which the search style screen's result returns to
                // setting.
                setting.startActivityForResult(
                    Intent(
                        setting,
                        SearchStyleActivity::class.java
                    ),
                    1111
                )
                return false
            }

            20 -> {
                val builder =
                    MaterialAlertDialogBuilder(
                        setting
                    )
                // Information only: no buttons are set, so the user closes it with back or a tap
                // outside.
                builder.setTitle(R.string.pref_desktop_how_to_add_desktop_title).setMessage(
                    R.string.pref_desktop_how_to_add_desktop_content
                ).show()
                return false
            }

            21 -> {
                val i = Intent(setting, HelpActivity::class.java)
                i.putExtra("show_or_hide_title", 101)
                i.putExtra("switch_webview_select", 206)
                setting.startActivity(i)
                return false
            }

            22 -> {
                LauncherSetting.getPrefDesktopTransparentStatusBarClone(setting).isChecked
                return false
            }

            23 -> {
                LauncherSetting.showIconScaleDialog(
                    setting, LauncherSetting.getPrefDesktopIconScale(setting),
                    setting
                )
                return false
            }


            24 -> {
                // Opens the store page for this app's own package name.
                UIUtil.gotoGooglePlay(setting, setting.packageName)
                return true
            }

            25 -> {
                // Users for whom isCharge is true only get a toast; everyone else goes to the
                // prime features screen.
                if (LauncherSetting.isCharge(setting)) {
                    Toast.makeText(
                        setting,
                        R.string.prime_user,
                        Toast.LENGTH_SHORT
                    ).show()
                } else
                    ABCPrimeFeaturesPrefActivity.startActivity(setting)
                return false
            }

            26 -> {
                // There are two flows. Outside IOS mode, the app chooser gets the stored hide-apps
                // JSON under request code 33. In IOS mode, the hidden apps screen opens, going
                // through the unlock pattern screen first when locking is on.
                if (!Utilities.IS_IOS_LAUNCHER) {
                    ABCChoseAppsActivity.startActivityForJsonResult(
                        setting,
                        SettingData.getHideAppsJson(
                            setting
                        ), setting.getString(R.string.select_app_to_hide),
                        33
                    )

                } else {
                    var isLockHidden = SettingData.getCommonLockHiddenApp(setting)
                    if (isLockHidden) {
                        // An empty or null pattern skips unlocking even though locking is on, so
                        // the hidden apps open directly under request 1001. With a saved pattern,
                        // unlocking runs under request 1101.
                        var strPattern = SettingData.getCommonChangeUnlockPattern(setting)

                        if (!TextUtils.isEmpty(strPattern)) {
                            UnlockPatternActivity.startUnlockActivity(
                                setting,
                                null, null,
                                1101
                            )
                        } else {
                            HideAppsShowActivity.startActivity(
                                setting,
                                1001
                            )
                        }
                    } else {
                        HideAppsShowActivity.startActivity(
                            setting,
                            1001
                        )
                    }
                }
                return false
            }

            27 -> {
                val mWindowManager =
                    setting.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val view: View = setting.layoutInflater.inflate(
                    R.layout.setting_rate_dialog,
                    null
                )
                // The dialog size comes from the display width. The card is 90% of it and square,
                // and the bottom bar is 14% of that height, so a 1080 px width gives a 972 by 972
                // card with a 136 px bar.
                val windowWidth = mWindowManager.defaultDisplay.width

                val dialogView: RelativeLayout =
                    view.findViewById<View>(R.id.setting_rate_dialog) as RelativeLayout
                val bottomView: LinearLayout =
                    view.findViewById<View>(R.id.setting_rate_bottom) as LinearLayout
                val footback: TextView = view.findViewById<View>(R.id.setting_rate_feedback) as TextView
                val rate: TextView = view.findViewById<View>(R.id.setting_rate_rate) as TextView
                val delete: ImageView = view.findViewById<View>(R.id.setting_rate_cancel) as ImageView

                var params: ViewGroup.LayoutParams = dialogView.layoutParams
                params.width = (windowWidth * 0.9f).toInt()
                params.height = params.width

                var bottomViewHeight = (params.height * 0.14f).toInt()
                var bootomParams: ViewGroup.LayoutParams = bottomView.layoutParams
                bootomParams.height = bottomViewHeight

                // Feedback, rate and close all get this same MaterialDialog. Feedback uses
                // DeleteDropTargetClickListener in mode 2, and close uses LauncherDismissListener
                // in mode 1.
                val dialog: MaterialDialog = MaterialDialog(setting)
                dialog.setView(view)
                footback.setOnClickListener(
                    DeleteDropTargetClickListener(
                        2,
                        setting, dialog
                    )
                )
                rate.setOnClickListener(
                    LauncherSettingRateClickListener(
                        setting,
                        dialog
                    )
                )
                delete.setOnClickListener(LauncherDismissListener(dialog, 1))
                dialog.show()
                dialog.removeBackground()
                return false
            }

            28 -> {
                SettingData.setIsShowTeachingView(setting,true)
                setting.finish()
                return false
            }

            else -> {
                // Every action without its own branch, negative numbers included, opens the
                // library settings screen. If starting it throws, the stack trace is printed and
                // the click still counts as handled.
                try {
                    val intent = Intent(setting, LibrarySettingActivity::class.java)
                    setting.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Only the else branch reaches this line; every numbered branch returns on its own.
        return true
    }

}
