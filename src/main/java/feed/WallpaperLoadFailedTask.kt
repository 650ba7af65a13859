package feed

import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run on the main dispatcher when the wallpaper feed could not be loaded: the feed's list is
 * rebound to what the view holds (the wallpapers of an earlier load, or none). The feed's layout
 * has no loading placeholder to hide, unlike the live-wallpaper feed's.
 */
class WallpaperLoadFailedTask(
    @JvmField val feedView: WallpaperFeedView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        feedView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
