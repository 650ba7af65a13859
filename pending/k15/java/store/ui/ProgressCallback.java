package store.ui;

import app.progress.ProgressListener;

import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/**
 * The wallpaper detail screen's download of one wallpaper (ItemClickListener, the download
 * button): each percentage that the image loader's progress chain reports (WallpaperDownloader)
 * is shown, on the screen's thread, on the download button and on the preview's progress bar.
 */
public final class ProgressCallback implements ProgressListener {
    public final WallpaperDetailPagerActivity activity;
    public final DownloadProgressButton button;
    public final WallpaperPreviewItemView previewView;

    public ProgressCallback(WallpaperDetailPagerActivity activity, DownloadProgressButton button,
            WallpaperPreviewItemView previewView) {
        this.activity = activity;
        this.button = button;
        this.previewView = previewView;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(() -> {
            button.setProgress(progress);
            previewView.binding.progressBar.setProgress(progress);
        });
    }
}
