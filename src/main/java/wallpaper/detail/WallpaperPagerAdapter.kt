/*
 * Feeds a ViewPager2 with one WallpaperDetailFragment per Bundle copied into fragmentArgs at
 * construction. createFragment gives a new fragment the Bundle at its position and records a weak
 * reference to it in fragmentRefs under that position. This means the map itself does not hold
 * fragments in memory.
 */
package wallpaper.detail

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.WallpaperDetailFragment
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import java.lang.ref.WeakReference

class WallpaperPagerAdapter(
    pagerActivity: WallpaperDetailPagerActivity,
    wpList: ArrayList<Bundle>,
) : FragmentStateAdapter(pagerActivity) {

    val fragmentArgs = ArrayList<Bundle>()
    val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    init {
        if (wpList.isNotEmpty()) {
            fragmentArgs.addAll(wpList)
        }
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = fragmentArgs[position]
        val fragment = WallpaperDetailFragment()
        fragment.arguments = bundle
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getItemCount(): Int {
        return fragmentArgs.size
    }
}
