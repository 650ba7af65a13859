package store.ui;

import android.app.Activity;

import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import app.progress.ProgressListener;

/**
 * The download progress of a wallpaper started from the detail screen's download button
 * (app.decorator.ItemClickListener): on the main thread it fills the button and the preview's bar.
 */
public final class ProgressCallback implements ProgressListener {
    public final Activity activity;
    public final DownloadProgressButton button;
    public final WallpaperPreviewItemView previewView;

    public ProgressCallback(Activity activity, DownloadProgressButton button, WallpaperPreviewItemView previewView) {
        this.activity = activity;
        this.button = button;
        this.previewView = previewView;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(() -> {
            button.setProgress(progress);
            previewView.getBinding().progressBar.setProgress(progress);
        });
    }
}
