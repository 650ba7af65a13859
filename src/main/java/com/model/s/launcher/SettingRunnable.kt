/*
 * Runs one of two settings actions chosen by actionIndex. Index 0 reports to analytics and then
 * kills the process. Any other index stores "1" as the folder preview background and schedules
 * folder clings on the desktop Launcher two seconds later.
 */
package com.model.s.launcher

import android.app.Activity
import android.os.Process

import com.model.s.launcher.setting.data.SettingData
import com.umeng.analytics.MobclickAgent

internal class SettingRunnable(private val launcherSetting: LauncherSetting, private val actionIndex: Int) : Runnable {

    override fun run() {
        when (actionIndex) {
            0 -> {
                MobclickAgent.onKillProcess(launcherSetting) // 重新启动
                Process.killProcess(Process.myPid())
            }
            else -> {
                val activity = launcherSetting as Activity
                SettingData.setFolderPreviewBackground(activity, "1")
                val decorView = activity.window.decorView
                val runnable = object : Runnable {
                    override fun run() {
                        val launcher = mDesktopLauncherContext as Launcher?
                        if (launcher != null && !launcher.isPaused) {
                            cling(launcher, ClingManager.CLING_FOLDER_PREVIEW_BACKGROUND)
                            cling(launcher, ClingManager.CLING_FOLDER_DELETE)
                        }
                    }
                }
                // The 2000 ms delay means the runnable looks up the launcher only when it runs,
                // and it shows nothing if that launcher is null or paused.
                decorView.postDelayed(runnable, 2000)
            }
        }
    }


}
