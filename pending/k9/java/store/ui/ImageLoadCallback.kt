package store.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.liveeffectlib.views.DownloadProgressButton
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import wallpaper.detail.WallpaperPreviewHolder

/**
 * The full picture of a wallpaper on the detail screen (app.decorator.ItemClickListener kind 3):
 * once it is loaded the preview counts as loaded (the next tap opens the set-wallpaper screen), the
 * loading view hides and the button shows the download done; a failed load hides the loading view
 * and puts the button back. The picture itself goes into the preview as usual.
 */
class ImageLoadCallback(
    @JvmField val holder: WallpaperPreviewHolder,
    @JvmField val button: DownloadProgressButton,
    @JvmField val activity: WallpaperDetailPagerActivity,
    @JvmField val position: Int
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        activity.runOnUiThread {
            val previewView = holder.previewView
            previewView.isLoaded = true
            previewView.binding.loadingView.visibility = View.GONE
            button.setProgress(-1f)
            button.setState(3)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        activity.runOnUiThread {
            holder.previewView.binding.loadingView.visibility = View.GONE
            button.setProgress(-1f)
            button.setState(0)
        }
        return false
    }
}
