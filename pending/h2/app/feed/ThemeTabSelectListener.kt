package app.feed

import store.ui.RippleCompleteListener
import com.welrovan.theme.store.RippleView

/** Tab taps of the "mine" screen's theme (kind 0) and live-wallpaper (kind 1) tabs: the pager moves to that tab's page. */
class ThemeTabSelectListener(private val fragment: ThemeTabFragment, private val kind: Int) : RippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        fragment.selectTab(if (kind == 0) 0 else 2)
    }
}
