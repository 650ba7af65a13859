package handler

import android.content.DialogInterface
import android.os.AsyncTask
import com.welrovan.theme.store.WallpaperCropperActivity
import store.ui.ActionClickListener
import store.ui.WallpaperApplyTask2

/**
 * The "which wallpaper" choice of the wallpaper cropper's apply button (store/ui/ActionClickListener
 * kind 4, on devices that need the instructions): the picked row (home screen, lock screen, both)
 * becomes WallpaperApplyTask2's target 1, 2 or 3, and the task sets the cropped picture there.
 */
class WallpaperOptionListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val cropper = (target as ActionClickListener).t as WallpaperCropperActivity
        WallpaperApplyTask2(cropper, cropper, which + 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
