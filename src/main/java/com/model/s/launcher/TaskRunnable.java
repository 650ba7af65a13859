/*
 * Runs one of four small UI tasks selected by the mode, casting the shared target to what that
 * mode needs. Mode 0 removes a folder's drag view from the drag layer, and mode 1 adds the draw
 * animation to the security and privacy preference. Mode 2 sets the default wallpaper, and any
 * other mode fires an ActionCallback.
 */
package com.model.s.launcher;

import android.preference.Preference;

import action.ActionCallback;

import com.model.s.launcher.setting.sub.AnimePreference;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public TaskRunnable(Object result, int type) {
        this.mode = type;
        this.target = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((Folder$6)target).mHost.mLauncher.getDragLayer().removeView(Folder.getDragView(((Folder$6)target).mHost));
                break;
            }
            case 1: {
                // The list child index fetched depends on the build flags: 8 for the creative or
                // S10 launcher, 7 for S20 or XDroid, and 9 otherwise.
                if (!Utilities.IS_CREATIVE_LAUNCHER &&
                        !Utilities.IS_S10_LAUNCHER) {
                    if (Utilities.IS_S20_LAUNCHER) {
                        ((LauncherSetting)target).getListView().getChildAt(7);
                    } else if (Utilities.IS_XDROID_LAUNCHER) {
                        ((LauncherSetting)target).getListView().getChildAt(7);
                    } else {
                        ((LauncherSetting)target).getListView().getChildAt(9);
                    }
                } else {
                    ((LauncherSetting)target).getListView().getChildAt(8);
                }
                final Preference pref = ((LauncherSetting)target).pref_common_security_and_privacy;
                // The animation is added only when the preference is an AnimePreference; for any
                // other type, mode 1 does nothing further.
                if (pref instanceof AnimePreference) {
                    ((AnimePreference)pref).addAnimeOnDraw();
                    break;
                }
                break;
            }
            case 2: {
                LauncherApplication.setDefaultWallpaper((LauncherApplication)target);
                break;
            }
            default: {
                final ActionCallback target = ((ActionCallback) this.target);
                // In the default mode, a null target is ignored instead of throwing.
                if (target != null) {
                    target.onAction();
                    break;
                }
                break;
            }
        }
    }
}
