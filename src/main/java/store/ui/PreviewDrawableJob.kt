package store.ui

import android.graphics.drawable.Drawable
import com.welrovan.theme.store.view.WallpaperPreviewItemView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The full-size picture of a wallpaper that was tapped in the detail screen's preview list has
 * been loaded (WallpaperPreviewCallback): off the main thread it is set as the wallpaper, which is
 * the work of ApplyWallpaperTask.
 */
class PreviewDrawableJob(
    val drawable: Drawable,
    val view: WallpaperPreviewItemView,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApplyWallpaperTask(drawable, view).run()
    }
}
