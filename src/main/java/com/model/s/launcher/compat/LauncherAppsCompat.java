/*
 * Answers activity queries by asking the package manager, through one shared instance per
 * application context. getActivityList builds a MAIN/LAUNCHER intent, optionally narrowed to one
 * package, and wraps each match in a LauncherActivityInfoCompat. resolveActivity does the same for
 * a single intent. The user argument is not read by these queries.
 */
package com.model.s.launcher.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** Lists and resolves launcher activities through the package manager. */
public class LauncherAppsCompat {
    private static LauncherAppsCompat sInstance;
    private final Context mContext;

    private LauncherAppsCompat(Context context) {
        mContext = context;
    }

    public static synchronized LauncherAppsCompat getInstance(Context context) {
        // The application context is preferred so the shared instance holds no activity. A call
        // with a different context replaces the instance.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) sInstance = new LauncherAppsCompat(app);
        return sInstance;
    }

    /** Every MAIN/LAUNCHER activity, or those of one package when packageName is not null. */
    public List<LauncherActivityInfoCompat> getActivityList(String packageName, UserHandleCompat user) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) intent.setPackage(packageName);
        List<ResolveInfo> infos = mContext.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<LauncherActivityInfoCompat> list = new ArrayList<>(infos.size());
        for (ResolveInfo info : infos) {
            list.add(new LauncherActivityInfoCompat(mContext, info));
        }
        return list;
    }

    public List<LauncherActivityInfoCompat> getActivityList(UserHandleCompat user) {
        return getActivityList(null, user);
    }

    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandleCompat user) {
        ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, 0);
        // Returns null when nothing resolves or the match carries no activityInfo.
        return info == null || info.activityInfo == null ? null : new LauncherActivityInfoCompat(mContext, info);
    }
}
