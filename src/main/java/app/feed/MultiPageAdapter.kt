/*
 * Supplies ViewPager pages in one of two modes chosen by `type`. In mode 0 the pages are built on
 * demand and cached in the owning ThemeTabFragment's `tabViews`. Any other mode returns views that
 * already exist inside a TabSelectListener's container, found by the ids in `pageIds`. Every
 * adapter callback casts `owner` according to `type`, so a mismatched owner throws
 * ClassCastException. In mode 0 each page instance is built once and kept, so destroying a page
 * only detaches it and a later instantiation reattaches the same view.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.notification.TabSelectListener
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineWallpaperView
import com.welrovan.theme.store.TabView
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView
import com.model.s10.launcher.R

/**
 * `type` 0 expects a ThemeTabFragment owner; any other value expects a TabSelectListener owner.
 */
class MultiPageAdapter(
    private val owner: Any?,
    private val type: Int,
) : PagerAdapter() {

    private fun releaseItem(container: ViewGroup, position: Int, obj: Any) {}

    /**
     * The count is the size of `tabViews` or `pageIds`, so empty `tabViews` slots still count as
     * pages before they are built.
     */
    override fun getCount(): Int {
        return when (type) {
            0 -> {
                (owner as ThemeTabFragment).tabViews.size
            }

            else -> {
                (owner as TabSelectListener).pageIds.size
            }
        }
    }

    /**
     * instantiateItem returns the page view itself, so the key compared here is that view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return when (type) {
            0 -> view == obj
            else -> view === obj
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        when (type) {
            0 -> {
                // A null slot means the page has not been built yet; position 0 gives the theme
                // container, 1 wallpapers, 2 live wallpapers and any higher position an icon pack
                // page.
                var view = (owner as ThemeTabFragment).tabViews[position]
                if (view == null) {
                    when (position) {
                        0 -> {
                            // Inflated without attaching, because addView below attaches it and a
                            // view that already has a parent cannot be added again.
                            view = LayoutInflater.from(owner.context).inflate(R.layout.mine_theme_container, container, false) as TabView
                            view.setThemeName(owner.themeName)
                            view.onCreate(null)
                            view.onStart()
                        }

                        1 -> {
                            view = MineWallpaperView(owner.context, null)
                            view.onCreate(null)
                        }

                        2 -> {
                            view = LayoutInflater.from(owner.context).inflate(R.layout.mine_live_wallpaper_view, container, false)
                            val mineLiveWallpaperView = view.findViewById<MineWallpaperRecyclerView>(R.id.mine_wallpaper_recycle_view)
                            // The recycler is stored on the owner even when the lookup returns
                            // null.
                            owner.wallpaperRecycler = mineLiveWallpaperView
                            if (mineLiveWallpaperView != null) {
                                mineLiveWallpaperView.mineMode = true
                                mineLiveWallpaperView.liveWallpaperMode = true
                                mineLiveWallpaperView.editable = true
                                mineLiveWallpaperView.loadWallpapers()
                            }
                        }

                        else -> {
                            view = MineIconPackView(owner.context)
                            view.themeName = owner.themeName
                            view.onCreate(null)
                        }
                    }

                    // Caching here makes later calls for this position reuse the same view.
                    owner.tabViews[position] = view
                }

                // Reattaching a cached view works only because destroyItem removed it from the
                // container earlier.
                container.addView(view)
                return view
            }

            else -> {
                val tabSelectListener = owner as TabSelectListener
                // Nothing is created or added in this mode; the `!!` throws if the container has
                // no view with that id.
                return tabSelectListener.container.findViewById<View>(tabSelectListener.pageIds[position])!!
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        when (type) {
            0 -> {
                // Only detaches the view; it stays in `tabViews` for reuse, while the other mode
                // leaves the listener's views in place.
                container.removeView((owner as ThemeTabFragment).tabViews[position])
            }

            else -> {}
        }
    }
}
