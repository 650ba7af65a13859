package app.feed

import store.ui.RippleCompleteListener
import com.welrovan.theme.store.RippleView

/** Tab taps of the "mine" screen's wallpaper (kind 0) and icon-pack (kind 1) tabs: the pager moves to that tab's page. */
class WallpaperTabSelectListener(private val fragment: ThemeTabFragment, private val kind: Int) : RippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        fragment.selectTab(if (kind == 0) 1 else 3)
    }
}
