package app.feed

import com.welrovan.theme.store.RippleView
import store.ui.RippleCompleteListener

/** The wallpaper tab's feed (kind 0) and latest (kind 1) tabs. */
class WallpaperTabListener(
    val owner: WallpaperTabFragment,
    val kind: Int,
) : RippleCompleteListener {

    override fun onComplete(v: RippleView) {
        when (kind) {
            0 -> owner.selectTab(2)
            else -> owner.selectTab(0)
        }
    }
}
