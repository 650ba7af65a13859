/*
 * Reacts to the boot-completed broadcast. It records a boot flag in the prefs cache, then starts
 * the Launcher activity in a new task unless this app is already the default launcher.
 */
package com.model.s.launcher.alive;

import app.task.PrefsCache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSetting;

public class LauncherBootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Any other broadcast returns here, before the flag is written.
        if (!TextUtils.equals(action, Intent.ACTION_BOOT_COMPLETED)) {

            return;
        }

        // The flag is written before the default-launcher check, so it is set even when no
        // activity is started.
        PrefsCache.getInstance(context).setBooleanAsync("launcher_extra_pre_name",
                "boot_flag", true);

        try {

            // If this is already the default launcher, do not start it.
            if (LauncherSetting.isDefaultLauncher(context)) {

                return;
            }

            Intent activity = new Intent(context, Launcher.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.putExtra("extra_boot", 1);
            // Any exception from the check or the start is swallowed by the catch below.
            context.startActivity(activity);

        } catch (Exception e) {

            // Ignored
        }
    }
}
