package com.model.s.launcher;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.task.BackupListener;

/** The program's application: the process-wide context, and the Android backup hook. */
public class LauncherApplication extends Application {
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
}
