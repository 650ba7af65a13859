package app.feed

import com.welrovan.theme.store.RippleView
import store.ui.RippleCompleteListener

/** The "mine" screen's wallpaper (kind 0) and icon pack (kind 1) tabs. */
class WallpaperTabSelectListener(
    val owner: ThemeTabFragment,
    val kind: Int,
) : RippleCompleteListener {

    override fun onComplete(v: RippleView) {
        when (kind) {
            0 -> owner.selectTab(1)
            else -> owner.selectTab(3)
        }
    }
}
