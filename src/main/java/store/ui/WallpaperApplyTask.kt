/*
 * Passes the drawable's bitmap and the path of beans[position] to
 * WallpaperSetActivity.applyWallpaper. The drawable must be a non-null BitmapDrawable and that
 * entry a WallpaperItem3, or a cast throws.
 */
package store.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import theme.data.WallpaperItem3

public class WallpaperApplyTask(
    private val drawable: Drawable?,
    private val activity: WallpaperDetailPagerActivity,
    private val position: Int,
) {
    public fun run() {
        val bitmap = (drawable as BitmapDrawable).bitmap
        WallpaperSetActivity.applyWallpaper(bitmap, (activity.beans.get(position) as WallpaperItem3).path)
    }
}
