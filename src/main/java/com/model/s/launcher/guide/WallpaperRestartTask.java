/*
 * Sets the chosen theme's wallpaper, then kills the process for every theme except the one whose
 * themePkg is the androidL package string, which only finishes the activity.
 */
package com.model.s.launcher.guide;

import android.os.Process;
import android.text.TextUtils;

import com.model.s.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

public final class WallpaperRestartTask implements Runnable {
    public final QuickSettingActivity activity;
    public final ThemeSelectFragment$ThemeInfo themeInfo;

    public WallpaperRestartTask(QuickSettingActivity activity, ThemeSelectFragment$ThemeInfo themeInfo) {
        this.activity = activity;
        this.themeInfo = themeInfo;
    }

    @Override
    public final void run() {
        UIUtil.setWallpaperByResId(activity, activity.getResources(), themeInfo.wallpaperId);

        // The check uses the androidL string, not the ios string that ThemeApplyTask checks.
        if (!TextUtils.equals("com.model.s10.launcher.androidL", themeInfo.themePkg)) {
            MobclickAgent.onKillProcess(activity);
            Process.killProcess(Process.myPid());
        } else {
            activity.finish();
        }
    }
}
