package store.ui

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sets the image file at path as the system wallpaper; the theme apply launches it. A file that
 * can't be decoded or set leaves the wallpaper as it was.
 */
class WallpaperApplier(
    private val context: Context,
    private val path: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bitmap = BitmapFactory.decodeFile(path) ?: return
            WallpaperManager.getInstance(context).setBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
