package app.feed

import androidx.viewpager.widget.ViewPager

/** Keeps the "mine" screen's tab bar on the page that the pager shows. */
class ThemeTabPageListener(val owner: ThemeTabFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        owner.binding.tabBar.selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
