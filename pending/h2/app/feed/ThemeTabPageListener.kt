package app.feed

import androidx.viewpager.widget.ViewPager

/** Keeps the "mine" screen's tab strip on the page that the user swiped to. */
class ThemeTabPageListener(private val fragment: ThemeTabFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.binding.tabBar.selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
