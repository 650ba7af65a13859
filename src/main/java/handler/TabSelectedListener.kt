package handler

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.model.s10.launcher.R

/** The icon studio's editor tabs: a picked tab shows its editor page (the pager is R.id.view_pager). */
class TabSelectedListener(val activity: Activity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager) ?: return
        if (pager.currentItem != tab.position) {
            pager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
