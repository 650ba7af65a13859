/*
 * Hosts four store tabs (theme, wallpaper, live wallpaper and icon pack) in a tab bar tied to a
 * view pager. A receiver for mine and favorite data changes is registered in onCreate and
 * unregistered in onDestroy. tabViews keeps one slot per tab index. onResume pushes a changed
 * theme name into slots 0 and 3, onActivityResult forwards to slot 1, and onStart refreshes every
 * slot that holds a TabView.
 */
package app.feed

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineWallpaperView
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.fragment.MineFragmentRegisterRev1
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView
import com.model.s10.launcher.R
import app.binding.ThemeTabBinding

class ThemeTabFragment : BaseFragment() {
    lateinit var binding: ThemeTabBinding

    /**
     * Indexed by tab position. Slots stay null until a view is stored, so every reader checks the
     * size and for null or the type first.
     */
    val tabViews: ArrayList<View?> = ArrayList()
    var themeChangeReceiver: MineFragmentRegisterRev1? = null
    var wallpaperRecycler: MineWallpaperRecyclerView? = null
    /**
     * Holds the theme name seen at onCreate or at the last onResume; onResume compares against it
     * to detect a theme switch.
     */
    lateinit var themeName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeName = ThemeHelper.getThemeName(context)
        themeChangeReceiver = MineFragmentRegisterRev1(this)
        val filter = IntentFilter().apply {
            addAction("action_mine_data_change")
            addAction("action_favorite_data_change")
        }
        // A failed registration is printed and ignored, leaving the fragment without the receiver.
        try {
            ContextCompat.registerReceiver(
                requireContext(),
                themeChangeReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false)
        binding.tabBar.apply {
            // Each listener class serves two tabs, told apart by the 0 or 1 it is given.
            addTab(0, getString(R.string.theme), ThemeTabSelectListener(this@ThemeTabFragment, 0))
            addTab(1, getString(R.string.wallpaper_title), WallpaperTabSelectListener(this@ThemeTabFragment, 0))
            addTab(2, getString(R.string.play_wallpaper_tab_live), ThemeTabSelectListener(this@ThemeTabFragment, 1))
            addTab(3, getString(R.string.play_wallpaper_tab_iconpack), WallpaperTabSelectListener(this@ThemeTabFragment, 1))
        }
        binding.headerExtra.visibility = View.GONE
        binding.headerAction.visibility = View.GONE
        
        // 添加占位视图
        tabViews.add(null) // Theme
        tabViews.add(null) // Wallpaper
        tabViews.add(null) // Live
        tabViews.add(null) // IconPack

        val tabIndex = arguments?.getInt("EXTRA_CURRENT_THEME", 0) ?: 0
        // Only an argument of 3 opens the icon pack tab. A value of 1, 2, a missing value or any
        // other number opens tab 0.
        val currentTab = if (tabIndex == 3) 3 else 0

        binding.tabBar.selectTab(currentTab)
        binding.tabBar.attachViewPager(binding.viewPager)
        binding.viewPager.adapter = MultiPageAdapter(this, 0)
        binding.viewPager.addOnPageChangeListener(ThemeTabPageListener(this))
        return binding.root
    }

    fun selectTab(index: Int) {
        binding.viewPager.setCurrentItem(index, true)
        binding.tabBar.selectTab(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering throws if registration had failed or the fragment is detached, and
        // runCatching swallows either case.
        runCatching {
            themeChangeReceiver?.let { requireContext().unregisterReceiver(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        val newTheme = ThemeHelper.getThemeName(context)
        if (themeName != newTheme) {
            themeName = newTheme
            if (tabViews.isNotEmpty() && tabViews[0] != null) {
                (tabViews[0] as TabView).onThemeChanged(themeName)
            }
            if (tabViews.size > 3 && tabViews[3] != null) {
                (tabViews[3] as MineIconPackView).themeName = themeName
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the wallpaper slot gets activity results, and only once it holds a
        // MineWallpaperView.
        if (tabViews.size > 1 && tabViews[1] is MineWallpaperView) {
             (tabViews[1] as MineWallpaperView).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        for (view in tabViews) {
            if (view is TabView) {
                view.refresh()
            }
        }
    }
}
