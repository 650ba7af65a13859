/*
 * Builds a tabbed live wallpaper screen on a view pager whose pages depend on feedEnabled. When
 * the feed is enabled, only the feed view is added, and it is refreshed on each start. Otherwise a
 * wallpaper list page and a category page are added, and a background category load is started.
 * Tabs are wired to listeners that move the pager, and sortWallpapers reorders a copy of the
 * loaded items before pushing it into the wallpaper list.
 */
package app.feed

import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding.ActivityBinding
import app.dispatch.CallbackDispatcher
import app.decorator.ClickDispatcher
import app.multi.ObjectWrapper
import app.sort.SortComparator
import app.wallpaper.TabPagerAdapter
import live.WallpaperCategoryLoadTask
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.category.CategoryRecycleView
import com.liveeffectlib.wallpaper.WallpaperRecyclerView
import com.model.s10.launcher.R
import store.ui.RippleCompleteListener
import java.util.Collections

class LiveWallpaperTabFragment : BaseFragment() {

    lateinit var binding: ActivityBinding
    lateinit var mViewPageAdapter: TabPagerAdapter
    /**
     * Set only in the non-feed branch; it stays null when the feed is enabled, so sortWallpapers
     * then does nothing.
     */
    var wallpaperRecycler: WallpaperRecyclerView? = null
    var categoryRecycler: CategoryRecycleView? = null
    /**
     * Set only when the feed is enabled; onStart refreshes it when present.
     */
    var feedView: LiveWallpaperFeedView? = null
    val wallpaperItems = ArrayList<Any>()
    val categoryItems = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<ActivityBinding>(
            inflater,
            R.layout.live_wallpaper_tab_activity,
            container,
            false
        )

        mViewPageAdapter = TabPagerAdapter()
        binding.viewPager.setAdapter(mViewPageAdapter)
        val viewPager: ViewPager? = binding.viewPager
        binding.tabView.setupWithViewPager(viewPager)

        if (feedEnabled) {
            val context = requireContext()
            val view = LiveWallpaperFeedView(context, null as AttributeSet?)
            feedView = view
            mViewPageAdapter.addView(view)
            val tabTitle = getString(R.string.theme_latest)
            val listener: RippleCompleteListener = TabSwitchListener(this, 1)
            // TabSwitchListener kind 1 moves the pager to page 2 when the ripple completes.
            binding.tabView.addTab(2, tabTitle, listener)
            binding.viewPager.setCurrentItem(2)
            binding.tabView.setCurrentTab(2)
        } else {
            val liveWallpaperView: View = LayoutInflater.from(requireContext())
                .inflate(R.layout.live_wallpaper_view, (null as ViewGroup?))
            wallpaperRecycler =
                liveWallpaperView.findViewById<WallpaperRecyclerView>(R.id.wallpaper_recycler_view)!!
            val categoryView: View = LayoutInflater.from(requireContext())
                .inflate(R.layout.live_wallpaper_category_view, (null as ViewGroup?))
            // The as? cast yields null if the inflated root is not a CategoryRecycleView.
            categoryRecycler = categoryView as? CategoryRecycleView
            mViewPageAdapter.addView(liveWallpaperView)
            mViewPageAdapter.addView(categoryRecycler)

            val context = requireContext()
            val loader = WallpaperCategoryLoadTask(context)
            loader.callback = ObjectWrapper(this, 5)
            // Starts the category load with no arguments; its result reaches this fragment through
            // the callback set above.
            loader.execute(*arrayOfNulls<Void>(0))

            binding.viewPager.setCurrentItem(0)
            val liveTabTitle = getString(R.string.play_wallpaper_tab_live)
            val liveTabListener: RippleCompleteListener = CallbackDispatcher(this, 2)
            binding.tabView.addTab(0, liveTabTitle, liveTabListener)

            val categoryTabTitle = getString(R.string.play_wallpaper_tab_categories)
            // Kind 0 moves the pager to page 1, the category page.
            val categoryTabListener: RippleCompleteListener = TabSwitchListener(this, 0)
            binding.tabView.addTab(1, categoryTabTitle, categoryTabListener)
            binding.tabView.setCurrentTab(0)
        }

        // Tells the adapter that pages were added in either branch, so the pager rebuilds them.
        mViewPageAdapter.notifyDataSetChanged()
        val root = binding.backButton
        val listener: View.OnClickListener = ClickDispatcher(this, 2)
        root.setOnClickListener(listener)
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        val view = feedView
        if (view != null) {
            view.refresh()
        }
    }

    companion object {
        @JvmStatic
        fun sortWallpapers(fragment: LiveWallpaperTabFragment, source: ArrayList<Any>, sortType: Int) {
            val items = ArrayList<Any>(source)
            if (sortType == 1) {
                Collections.shuffle(items)
            } else if (sortType == 2) {
                Collections.sort(items, SortComparator(1))
            }
            val recycler = fragment.wallpaperRecycler
            if (recycler != null) {
                recycler.setWallpapers(items)
            }
        }
    }
}
