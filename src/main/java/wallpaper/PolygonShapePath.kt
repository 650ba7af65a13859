package wallpaper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.LiveWallpaperTabFragment
import app.feed.ThemeTabFragment
import app.feed.ThemeTabFragment2
import app.feed.WallpaperTabFragment

/**
 * The store host's pages (KKStoreTabHostActivity's pager, switched by its tab bar, dialog.DialogLauncher
 * kind 1): 0 themes, 1 wallpapers, 2 live wallpapers, 3 mine. The mine page opens on the child tab
 * that the store was opened with (EXTRA_TAB_CHILD_STRING; 3 is its icon packs).
 */
class PolygonShapePath(activity: FragmentActivity, @JvmField val childTab: Int) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ThemeTabFragment2()
        1 -> WallpaperTabFragment()
        2 -> LiveWallpaperTabFragment()
        else -> ThemeTabFragment().apply {
            arguments = Bundle().apply { putInt("EXTRA_CURRENT_THEME", childTab) }
        }
    }
}
