package app.feed

import store.ui.RippleCompleteListener
import com.welrovan.theme.store.RippleView

/**
 * Tab taps of the theme store's tabs: kind 0 is the categories tab (page 1), kind 1 the feed tab,
 * the only page in feed mode (page 0).
 */
class ThemeTabListener(private val fragment: ThemeTabFragment2, private val kind: Int) : RippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        fragment.selectTab(if (kind == 0) 1 else 0)
    }
}
