package app.feed

import com.welrovan.theme.store.RippleView
import store.ui.RippleCompleteListener

/** The "mine" screen's theme (kind 0) and live wallpaper (kind 1) tabs. */
class ThemeTabSelectListener(
    val owner: ThemeTabFragment,
    val kind: Int,
) : RippleCompleteListener {

    override fun onComplete(v: RippleView) {
        when (kind) {
            0 -> owner.selectTab(0)
            else -> owner.selectTab(2)
        }
    }
}
