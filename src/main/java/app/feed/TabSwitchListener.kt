/*
 * Moves the fragment's view pager when a tab ripple finishes: kind 0 selects page 1, and any other
 * kind selects page 2.
 */
package app.feed

import com.welrovan.theme.store.RippleView
import store.ui.RippleCompleteListener

class TabSwitchListener(
    val owner: LiveWallpaperTabFragment,
    val kind: Int,
) : RippleCompleteListener {

    override fun onComplete(v: RippleView) {
        when (kind) {
            0 -> owner.binding.viewPager.setCurrentItem(1)
            else -> owner.binding.viewPager.setCurrentItem(2)
        }
    }
}
