/*
 * Builds the wallpaper store's tab screen. In feed mode it shows one feed view, otherwise latest
 * and category views, each with a tab, and keeps pager and tab strip in step through
 * onPageSelected and selectTab. The test-mode flag is loaded from preferences in onCreate and
 * shown in a toggle only on test builds. A receiver for theme install, uninstall and
 * online-wallpaper broadcasts is registered in onStart and removed in onStop; onStart also
 * refreshes the latest view.
 */
package app.feed

import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding.WallpaperTabBinding
import app.dispatch.CallbackDispatcher
import app.iconpack.AppInitializer
import store.ui.PreviewPagerAdapter
import com.welrovan.theme.store.WallpaperCategoryView
import com.welrovan.theme.store.WallpaperLatestView
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.fragment.WallpaperReceiver
import com.welrovan.theme.store.view.WallpaperFeedView
import com.model.s10.launcher.R

class WallpaperTabFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    var categoryView: WallpaperCategoryView? = null
    var latestView: WallpaperLatestView? = null
    var feedView: WallpaperFeedView? = null
    private lateinit var binding: WallpaperTabBinding
    private val pages = ArrayList<View>()
    private lateinit var receiver: WallpaperReceiver
    private var currentTab = 0

    fun selectTab(tab: Int) {
        // Skips the pager call when the tab already shows; onPageSelected then records the new
        // position.
        if (currentTab != tab) {
            binding.viewPager.currentItem = tab
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Unlike the theme screen, this flag is read from the wallpaper_test_mode preference, so
        // it carries over between launches.
        testMode = prefs.getBoolean("wallpaper_test_mode", false)
        AppInitializer.initialize()
        val window = activity?.window
        window?.setBackgroundDrawable(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.play_wallpaper_activity, container, false)

        if (feedMode) {
            val view = WallpaperFeedView(requireContext(), null)
            view.onCreate(null)
            feedView = view
        } else {
            latestView = WallpaperLatestView(requireContext(), null)
            categoryView = WallpaperCategoryView(requireContext()).also { it.initView(null) }
        }

        // Cleared after the views are made and before pages are added, so a repeated onCreateView
        // does not keep old pages.
        pages.clear()
        if (feedMode) {
            feedView?.let {
                pages.add(it)
                binding.tabs.addTab(2, getString(R.string.theme_latest), WallpaperTabListener(this, 0))
            }
            // Feed mode uses tab index 2 for its single page; the default mode uses 0 and 1.
            currentTab = 2
        } else {
            currentTab = 0
            latestView?.let {
                pages.add(it)
                binding.tabs.addTab(0, getString(R.string.theme_latest), WallpaperTabListener(this, 1))
            }
            categoryView?.let {
                pages.add(it)
                binding.tabs.addTab(1, getString(R.string.play_wallpaper_tab_categories), CallbackDispatcher(this, 8))
            }
        }

        binding.viewPager.adapter = PreviewPagerAdapter(pages)
        binding.viewPager.currentItem = currentTab
        binding.tabs.setCurrentTab(currentTab)
        binding.viewPager.addOnPageChangeListener(this)
        binding.tabs.setViewPager(binding.viewPager)
        // Runs on every view creation, after the pager and tabs are wired.
        WpaperConfigService.initConfig(requireContext())

        if (requireContext().packageName.endsWith(".test")) {
            binding.testToggle.visibility = View.VISIBLE
            // Shows the value loaded from preferences in onCreate.
            binding.testToggle.isChecked = testMode
            binding.testToggle.setOnCheckedChangeListener(SettingsSwitchListener(this, 0))
        } else {
            binding.testToggle.visibility = View.GONE
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        latestView?.release()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentTab = position
        binding.tabs.setCurrentTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onStart() {
        super.onStart()
        latestView?.refresh()
        // A new receiver is built on each start and removed in onStop, so broadcasts are handled
        // only while started.
        receiver = WallpaperReceiver(this)
        val filter = IntentFilter()
        filter.addAction("com.welrovan.themeaction_uninstalled_theme")
        filter.addAction("com.welrovan.themeaction_installed_theme")
        filter.addAction("com.welrovan.theme_WALLPAPER_ONLINE_ACTION")
        try {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver;
            // registration errors are only printed.
            ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // If registration in onStart failed, this throws; the error is caught and printed.
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all instances of this fragment and kept apart from ThemeTabFragment2.testMode.
         */
        var testMode = false
    }
}
