/*
 * Hands the bitmap of a drawable, which must be a BitmapDrawable or the cast throws, plus the
 * preview item's drawable to WallpaperSetActivity.applyWallpaper.
 */
package store.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView
import theme.data.WallpaperItem2

class ApplyWallpaperTask(val drawable: Drawable, val previewView: WallpaperPreviewItemView) {
    fun run() {
        val bitmap = (drawable as BitmapDrawable).bitmap
        val itemData: WallpaperItem2? = previewView.itemData
        // itemData must be non-null here or the !! throws.
        WallpaperSetActivity.applyWallpaper(bitmap, itemData!!.drawable)
    }
}
