package com.model.s.launcher;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.task.BackupListener;

/** The program's application: the process-wide context, and the Android backup hook. */
public class LauncherApplication extends Application implements appstate.AppStateListener,
        store.ui.ApplicationObserver, store.PrimeRateHost {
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
        // Analytics start with the process (ActionRunnable kind 5 takes the application).
        new ActionRunnable(this, 5).run();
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

    /** Default preference: the prime offer that the store's feeds put before a wallpaper or theme was shown. */
    public static final String PREF_PRIME_RATE_DIALOG_SHOWN = "pref_prime_rate_dialog_shown";

    /**
     * Before a store feed opens a wallpaper or a theme (their click handlers): a user who has not
     * bought prime is shown the prime offer once, whose button opens the prime screen. Returns
     * true when the offer was shown, which takes the click; false (the click goes on) for a prime
     * user or once the offer was seen.
     */
    public boolean showPrimeRateDialog(android.app.Activity activity) {
        if (com.model.s.launcher.util.UIUtil.isPrimeUser(activity)) {
            return false;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(PREF_PRIME_RATE_DIALOG_SHOWN, false)) {
            return false;
        }
        prefs.edit().putBoolean(PREF_PRIME_RATE_DIALOG_SHOWN, true).apply();
        final com.model.s.launcher.dialog.MaterialDialog dialog = new com.model.s.launcher.dialog.MaterialDialog(activity);
        dialog.setTitle(com.model.s10.launcher.R.string.prime_show_title);
        dialog.setMessage(com.model.s10.launcher.R.string.prime_show_features);
        dialog.setPositiveButton(com.model.s10.launcher.R.string.prime_features_buy, v -> {
            ABCPrimeFeaturesPrefActivity.startActivity(activity);
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }
}
