/*
 * Sets the chosen theme's wallpaper and then either kills the process or finishes the activity,
 * with mode picking a switch branch. Mode 0 and every other value run the same steps, so the
 * outcome depends only on themePkg.
 */
package com.model.s.launcher.guide;

import android.os.Process;
import android.text.TextUtils;

import com.model.s.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

public final class WallpaperSwitchTask implements Runnable {
    public final QuickSettingActivity activity;
    public final ThemeSelectFragment$ThemeInfo themeInfo;

    /**
     * Only read by the switch in run, and no value of it changes the result.
     */
    public final int mode;

    public WallpaperSwitchTask(QuickSettingActivity activity, ThemeSelectFragment$ThemeInfo themeInfo, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.themeInfo = themeInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                UIUtil.setWallpaperByResId(activity, activity.getResources(), themeInfo.wallpaperId);

                // The androidL theme keeps the process alive; any other theme notifies the
                // analytics agent and then kills the process, so nothing after killProcess runs.
                if (!TextUtils.equals("com.model.s10.launcher.androidL", themeInfo.themePkg)) {
                    MobclickAgent.onKillProcess(activity);
                    Process.killProcess(Process.myPid());
                } else {
                    activity.finish();
                }
                break;
            }

            // Any mode other than 0 lands here.
            default:
                UIUtil.setWallpaperByResId(activity, activity.getResources(), themeInfo.wallpaperId);

                if (!TextUtils.equals("com.model.s10.launcher.androidL", themeInfo.themePkg)) {
                    MobclickAgent.onKillProcess(activity);
                    Process.killProcess(Process.myPid());
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
