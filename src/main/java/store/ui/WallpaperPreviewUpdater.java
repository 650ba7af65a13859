package store.ui;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import app.progress.ProgressListener;

/**
 * Forwards progress to a WallpaperPreviewItemView on the UI thread.
 */
public final class WallpaperPreviewUpdater implements ProgressListener {
    public final WallpaperDetailPagerActivity activity;
    public final WallpaperPreviewItemView previewView;

    /**
     * Constructs the updater for the given activity.
     *
     * @param activity the Activity from which to run the update on the UI thread.
     * @param previewView the WallpaperPreviewItemView to associate with the updater.
     */
    public WallpaperPreviewUpdater(WallpaperDetailPagerActivity activity, WallpaperPreviewItemView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    @Override
    public final void onProgress(int progress) {
        // Progress may arrive off the UI thread. runOnUiThread runs the update at once when
        // already on that thread; otherwise it queues it, keeping calls in order.
        activity.runOnUiThread(new androidx.core.content.res.a_2(progress, 2, previewView));
    }
}
