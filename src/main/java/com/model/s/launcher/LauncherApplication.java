package com.model.s.launcher;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.task.BackupListener;

/** The program's application: the process-wide context, and the Android backup hook. */
public class LauncherApplication extends Application implements appstate.AppStateListener {
    /** Whether this flavour has no app drawer (all apps stand on the pages). */
    public static final boolean DISABLE_ALL_APPS = false;
    private static LauncherApplication sContext;

    // SharedPreferences keeps its listeners weakly, so the application holds this one.
    private SharedPreferences.OnSharedPreferenceChangeListener mBackupListener;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        mBackupListener = new BackupListener(new BackupManager(this));
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(mBackupListener);
    }

    /**
     * The launchable apps (MAIN/LAUNCHER activities) by label, as the control center's app slots
     * list them: each entry's intent starts the activity, title and label are its label.
     */
    public java.util.ArrayList<model.AppInfo2> getAllApps() {
        android.content.pm.PackageManager pm = getPackageManager();
        android.content.Intent main = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        java.util.ArrayList<model.AppInfo2> apps = new java.util.ArrayList<>();
        for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            android.content.ComponentName component = new android.content.ComponentName(
                    info.activityInfo.packageName, info.activityInfo.name);
            model.AppInfo2 app = new model.AppInfo2();
            app.intent = new android.content.Intent(main).setComponent(component)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            app.componentName = component;
            app.packageName = component.getPackageName();
            app.label = info.loadLabel(pm);
            app.title = String.valueOf(app.label);
            app.icon = info.loadIcon(pm);
            apps.add(app);
        }
        java.util.Collections.sort(apps, (a, b) -> a.title.compareToIgnoreCase(b.title));
        return apps;
    }

    /** Makes the launcher's own default picture the system wallpaper. */
    public static void setDefaultWallpaper(LauncherApplication app) {
        com.model.s.launcher.util.UIUtil.setWallpaperByResId(app, app.getResources(),
                com.model.s10.launcher.R.drawable.wallpaper_default);
    }
}
