package store.ui;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import com.model.s.launcher.LauncherApplication;

import mirevel.AdBean;
import mirevel.AdManager;

/**
 * Requests a reward ad for the wallpaper when clicked.
 *
 * @see WallpaperSetActivity
 */
public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final Application application;
    public final WallpaperSetActivity activity;
    public final AdBean wallpaperItem;
    public final ConfirmCallback listener;
    public final RewardPendingDialog dialog;

    /**
     * Constructs the OnClickListener.
     *
     * @param activity the Activity creating this listener.
     * @param application the application instance.
     * @param wallpaperItem the ad item to request.
     * @param listener the callback for this flow.
     * @param dialog the reward pending dialog.
     */
    public WallpaperApplyClickListener(WallpaperSetActivity activity, Application application, AdBean wallpaperItem, ConfirmCallback listener, RewardPendingDialog dialog) {
        this.activity = activity;
        this.application = application;
        this.wallpaperItem = wallpaperItem;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Throws ClassCastException unless the application is a LauncherApplication.
        LauncherApplication application = (LauncherApplication) this.application;
        // Only activity and wallpaperItem are used here. The callback receives this listener, so
        // it can reach the stored callback and dialog as well.
        ActionEvent eventListener = new ActionEvent(2, this);
        AdManager.getInstance(activity).showRewardAd(wallpaperItem, activity, eventListener);
    }
}
