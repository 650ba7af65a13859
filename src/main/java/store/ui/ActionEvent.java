/*
 * Handles reward-ad callbacks and routes each one by kind. Kinds 0 and 1 reach the
 * ThemeDownloadActivity held as the host of a MultiClickListener. Any other kind reaches the
 * WallpaperSetActivity and dialog of a WallpaperApplyClickListener. MultiClickListener creates
 * kinds 0 and 1 when its ad click fires. onAdShow closes the waiting dialog once the ad appears,
 * and onAdReward applies the reward.
 */
package store.ui;

import android.view.View;

import app.ralrorel.Analytics;
import app.ticker.DelayedUpdateTask;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * Reward-ad callbacks. The listener must be a MultiClickListener for kinds 0 and 1 and a
 * WallpaperApplyClickListener (the wallpaper apply button's) for any other kind.
 */
public final class ActionEvent extends Analytics {
    public final int kind;
    public final View.OnClickListener listener;

    public ActionEvent(int kind, View.OnClickListener listener) {
        super();
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onAdReward() {
        // Kind 0 only sets likedFlag on the activity, and kind 1 starts the download at once. The
        // default marks the wallpaper activity as rewarded and hands a DelayedUpdateTask, built
        // from this event and 5, to its UI thread.
        switch (kind) {
            case 0:
                ((ThemeDownloadActivity)((MultiClickListener)listener).host).likedFlag = true;
                return;
            case 1:
                final ThemeDownloadActivity activity = (ThemeDownloadActivity)((MultiClickListener)listener).host;
                activity.startDownload();
                return;
            default:
                WallpaperSetActivity view = ((WallpaperApplyClickListener) listener).activity;
                view.rewarded = true;
                // runOnUiThread runs the task at once when already on the main thread and queues
                // it otherwise, so the callback thread does not matter.
                view.runOnUiThread(new DelayedUpdateTask(this, 5));
                return;
        }
    }



    @Override
    public final void onAdShow() {
        // Kinds 0 and 1 both read the MultiClickListener's holder as a LoadingDialog. The
        // isShowing check means a dialog that was already closed is left alone.
        switch (kind) {
            case 0:
                if (((LoadingDialog) ((MultiClickListener)listener).holder).isShowing()) {
                    ((LoadingDialog) ((MultiClickListener)listener).holder).dismiss();
                    return;
                }
                return;
            case 1:
                if (((LoadingDialog) ((MultiClickListener)listener).holder).isShowing()) {
                    ((LoadingDialog) ((MultiClickListener) listener).holder).dismiss();
                    return;
                }
                return;
            default:
                // The wallpaper kind closes the listener's own dialog in the same way, only if it
                // is still showing.
                if (((WallpaperApplyClickListener) listener).dialog.isShowing()) {
                    ((WallpaperApplyClickListener) listener).dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
