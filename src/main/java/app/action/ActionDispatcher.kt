package app.action

import app.feed.ThemeTabFragment2
import com.welrovan.theme.store.RippleView
import store.ui.RippleCompleteListener

/** The theme tab's "latest" tab (kind 3): moves the pager to the latest page. */
class ActionDispatcher(
    val owner: ThemeTabFragment2,
    val kind: Int,
) : RippleCompleteListener {

    override fun onComplete(v: RippleView) {
        owner.selectTab(0)
    }
}
