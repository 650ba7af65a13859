package app.feed

import com.welrovan.theme.store.RippleView
import store.ui.RippleCompleteListener

/** The theme tab's categories (kind 0) and feed (kind 1) tabs. */
class ThemeTabListener(
    val owner: ThemeTabFragment2,
    val kind: Int,
) : RippleCompleteListener {

    override fun onComplete(v: RippleView) {
        when (kind) {
            0 -> owner.selectTab(1)
            else -> owner.selectTab(2)
        }
    }
}
