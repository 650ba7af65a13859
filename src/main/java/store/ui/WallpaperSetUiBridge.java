/*
 * Forwards each progress value to the UI thread by wrapping it, with code 3 and this bridge, in a
 * task that the activity runs through runOnUiThread.
 */
package store.ui;

import app.progress.ProgressListener;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetUiBridge implements ProgressListener {
    public final WallpaperSetActivity activity;

    public WallpaperSetUiBridge(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int progress) {
        // A new task is built for each update, so each value is delivered on its own.
        com.google.android.material.sidesheet.b_2 task = new com.google.android.material.sidesheet.b_2(progress, 3, this);
        activity.runOnUiThread(task);
    }
}
