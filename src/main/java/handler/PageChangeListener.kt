package handler

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.model.s10.launcher.R

/** The icon studio's editor pages: a page swiped to selects its tab (the tabs are R.id.tab_layout). */
class PageChangeListener(val activity: Activity) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout) ?: return
        val tab = tabs.getTabAt(position) ?: return
        if (!tab.isSelected) {
            tab.select()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
