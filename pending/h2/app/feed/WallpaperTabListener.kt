package app.feed

import store.ui.RippleCompleteListener
import com.welrovan.theme.store.RippleView

/**
 * Tab taps of the wallpaper store's first tab: the feed tab in feed mode (kind 0) and the latest
 * tab otherwise (kind 1); both pages sit at pager position 0.
 */
class WallpaperTabListener(private val fragment: WallpaperTabFragment, private val kind: Int) : RippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        fragment.selectTab(0)
    }
}
