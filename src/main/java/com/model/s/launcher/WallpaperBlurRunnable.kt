/*
 * Builds the blurred wallpaper from the application context; any Exception is reported to Umeng as
 * its stack trace prefixed by ljh_, while an Error is not caught.
 */
package com.model.s.launcher

import android.util.Log
import com.welrovan.theme.store.util.WallpaperUtils
import com.umeng.analytics.MobclickAgent

class WallpaperBlurRunnable : Runnable {
    override fun run() {
        try {
            WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext())
        } catch (e: Exception) {
            MobclickAgent.reportError(LauncherApplication.getContext(), "ljh_" + Log.getStackTraceString(e))
        }
    }

}
