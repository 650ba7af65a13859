package handler

import android.content.DialogInterface
import android.os.AsyncTask
import com.welrovan.theme.store.WallpaperCropperActivity
import store.ui.ActionClickListener
import store.ui.WallpaperApplyTask2

/**
 * The cropper's "which wallpaper" list (store.ui.ActionClickListener kind 4, R.array.which_wallpaper_options):
 * the home screen, the lock screen or both (kind 2); the crop is set there by WallpaperApplyTask2,
 * whose targets are the wallpaper manager's flags (1 home, 2 lock, 3 both).
 */
class WallpaperOptionListener(@JvmField val listener: ActionClickListener, @JvmField val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = listener.t as WallpaperCropperActivity
        WallpaperApplyTask2(activity, activity, which + 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
