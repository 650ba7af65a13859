/*
 * Tells Android's backup service that app data changed whenever any key in the watched
 * SharedPreferences changes.
 */
package app.task;

import android.app.backup.BackupManager;
import android.content.SharedPreferences;

public final class BackupListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BackupManager backupManager;

    public BackupListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is not looked at, so a change to any single key marks the whole data set for the
        // next backup.
        this.backupManager.dataChanged();
    }
}
