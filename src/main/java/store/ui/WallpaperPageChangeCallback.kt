/*
 * Stores the pager's absolute horizontal scroll in activity.currentPage as page index times screen
 * width plus the in-page offset, e.g. page 2 on 1080px plus 300 gives 2460.
 */
package store.ui

import androidx.viewpager2.widget.ViewPager2
import com.welrovan.theme.store.WallpaperDetailPagerActivity

class WallpaperPageChangeCallback(val activity: WallpaperDetailPagerActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        activity.currentPage = position * activity.displayMetrics.widthPixels + positionOffsetPixels
    }
}
