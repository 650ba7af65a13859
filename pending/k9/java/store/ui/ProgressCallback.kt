package store.ui

import app.progress.ProgressListener
import com.liveeffectlib.views.DownloadProgressButton
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView

/**
 * The progress of a wallpaper's download on the detail screen (app.decorator.ItemClickListener
 * kind 3): the percentage shows on the download button and on the preview's progress bar, on the
 * main thread.
 */
class ProgressCallback(
    @JvmField val activity: WallpaperDetailPagerActivity,
    @JvmField val button: DownloadProgressButton,
    @JvmField val previewView: WallpaperPreviewItemView
) : ProgressListener {
    override fun onProgress(progress: Int) {
        activity.runOnUiThread {
            button.setProgress(progress)
            previewView.binding.progressBar.progress = progress
        }
    }
}
