package com.model.s.launcher.folder

import androidx.viewpager2.widget.ViewPager2

/**
 * The super-folder settings' size pager (4x1, 4x2, 2x2): a page swiped to selects its tab, as a
 * tab tapped shows its page (FolderSuperConfigActivity.CfgAdapter binds both).
 */
class CfgPageChangeCallback(private val adapter: FolderSuperConfigActivity.CfgAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tabs = adapter.tabLayout ?: return
        if (tabs.selectedTabPosition != position) {
            tabs.selectTab(tabs.getTabAt(position))
        }
    }
}
