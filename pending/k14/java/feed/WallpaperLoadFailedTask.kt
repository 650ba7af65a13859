package feed

import android.view.View
import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run on the main dispatcher when the wallpaper feed could not be loaded (androidx.room.c_2 kind
 * 10), as LiveWallpaperLoadFailedTask is for the live-wallpaper feed: a feed that has wallpapers
 * keeps them; an empty one stops showing its loading spinner.
 */
class WallpaperLoadFailedTask(
    @JvmField val feedView: WallpaperFeedView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (feedView.wallpaperList.isEmpty()) {
            feedView.binding.loadingView.visibility = View.GONE
        }
    }
}
