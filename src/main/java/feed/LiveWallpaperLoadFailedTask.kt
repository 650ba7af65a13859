package feed

import android.view.View
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run on the main dispatcher when the live-wallpaper feed could not be loaded: a feed that has
 * wallpapers keeps them; an empty one stops showing the loading placeholder.
 */
class LiveWallpaperLoadFailedTask(
    @JvmField val feedView: LiveWallpaperFeedView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (feedView.wallpapers.isEmpty()) {
            feedView.binding.placeholderView.visibility = View.GONE
        }
    }
}
