/*
 * Builds a toolbox screen with two four-column grids of fixed tool entries and, below them,
 * optional theme and wallpaper strips fed from process-wide static lists. onCreate inflates the
 * data-bound layout, fills each item list before handing it to its ToolboxAdapter, then builds the
 * theme and wallpaper views once. It then registers a receiver for "theme_wallpaper_items_change"
 * that rebuilds those views. Whatever code fills the companion lists and sends that broadcast
 * drives the refresh; onDestroy clears the shared lists and unregisters the receiver.
 */
package com.welrovan.toolboxlib

import app.ralrorel.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import bindings.ToolboxLibBinding
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import event.AppUtils
import items.ThemeItem
import items.WallpaperItem2
import app.toolbox.AppItem
import app.toolbox.ResourceListener
import app.toolbox.ToolboxAdapter

open class ToolboxActivity : ToolbarActivity() {
    /**
     * Assigned in onCreate by setContentView; setupWindowInsets and initThemeWallpaperData read
     * it, so they must not run before that assignment.
     */
    lateinit var binding: ToolboxLibBinding
    /**
     * Passed to ToolboxAdapter by reference, so the open init methods, including subclass
     * overrides, must finish filling these lists before the adapters are created.
     */
    val appManagerItems = ArrayList<AppItem>()
    val phoneManagerItems = ArrayList<AppItem>()

    /**
     * Created lazily on the first non-empty list and then reused, so each view is added to the
     * container at most once.
     */
    private var themeView: ToolboxThemeView? = null
    private var wallpaperView: ToolboxWallpaperView? = null
    /**
     * Assigned at the end of onCreate; onDestroy wraps the unregister call in runCatching, so an
     * unassigned or already-unregistered receiver does not throw.
     */
    private lateinit var receiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        AppUtils.setupWindow(window)
        Analytics.logEvent(this, "202302_toolbox_click_ad_popup")
        // Must come before the grid setup below, because every later step reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.toolbox_lib_activity_layout)

        // 1. App Manager Items
        initAppManagerItems()
        if (application is ResourceListener) {
            val callback = application as ResourceListener
        }

        // 2. Setup Grid
        run {
            // Four columns laid out vertically, so the six app-manager items fill one row of four
            // and a second row of two.
            val mLayoutManager =
                GridLayoutManager(this@ToolboxActivity, 4, GridLayoutManager.VERTICAL, false)
            binding.appRecycler.layoutManager = mLayoutManager
            val appAdapter = ToolboxAdapter(this, appManagerItems)
            binding.appRecycler.adapter = appAdapter
        }

        // 3. Phone Manager Items
        initPhoneManagerItems()
        run {
            val mLayoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
            binding.phoneRecycler.layoutManager = mLayoutManager
            val phoneAdapter =
                ToolboxAdapter(this, phoneManagerItems)
            binding.phoneRecycler.adapter = phoneAdapter
        }

        // 4. Theme & Wallpaper
        initThemeWallpaperData()

        // 5. Register Receiver
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A receiver registered without a handler runs on the main thread, so it can touch
                // views directly.
                initThemeWallpaperData()
            }
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action; broadcasts from this
        // app still arrive.
        ContextCompat.registerReceiver(
            this,
            receiver,
            IntentFilter("theme_wallpaper_items_change"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    final override fun onDestroy() {
        super.onDestroy()
        // These lists are static, so clearing them here means a later instance shows no theme or
        // wallpaper strip until they are filled again.
        themeItems.clear()
        wallpaperItems.clear()
        runCatching {
            unregisterReceiver(receiver)
        }
        for (o in appManagerItems) {
        }
        for (o in phoneManagerItems) {
        }
    }

    final override fun onBackPressed() {
        if (application is ResourceListener) {
            for (o in appManagerItems) {
            }
        }
        super.onBackPressed()
    }

    /**
     * Ignores the rootView argument and always applies insets to the bound layout root.
     */
    final override fun setupWindowInsets(rootView: View?, needAdd: Boolean) {
        super.setupWindowInsets(binding.root, needAdd)
    }

    /**
     * Ignores the requested color and always uses black.
     */
    final override fun setTitleIconColor(titleIconColor: Int) {
        super.setTitleIconColor(Color.BLACK)
    }

    /**
     * Insertion order is the grid's display order; each AppItem pairs a drawable, a string key and
     * a localized label.
     */
    open fun initAppManagerItems() {
        appManagerItems.add(
            AppItem(
                R.drawable.ios_ic_tool_box_app_manage,
                "apps_manager",
                resources.getString(R.string.tool_box_app_manager)
            )
        )

        appManagerItems.add(
            AppItem(
                R.drawable.ios_ic_edit_mode,
                "launcher_edit_mode",
                resources.getString(R.string.tool_box_edit_screen)
            )
        )

        appManagerItems.add(
            AppItem(
                R.drawable.ios_tidy_icons,
                "tidy_icons",
                resources.getString(R.string.tidy_icons)
            )
        )

        appManagerItems.add(
            AppItem(
                R.drawable.tnine_search,
                "t9_search",
                resources.getString(R.string.tool_box_t9_search)
            )
        )

        appManagerItems.add(
            AppItem(
                R.drawable.ic_hide_app,
                "hide_app",
                resources.getString(R.string.menu_hide_app)
            )
        )

        appManagerItems.add(
            AppItem(
                R.drawable.ic_tool_box_data_usage,
                "usage_data",
                resources.getString(R.string.tool_box_usage_data)
            )
        )
    }

    /**
     * Three entries, so the phone grid shows a single row of three.
     */
    open fun initPhoneManagerItems() {
        phoneManagerItems.add(
            AppItem(
                R.drawable.ic_eye_protection,
                "eye_protection",
                resources.getString(R.string.tool_box_eye_protection)
            )
        )

        phoneManagerItems.add(
            AppItem(
                R.drawable.ic_control_center,
                "control_center",
                resources.getString(R.string.control_center)
            )
        )

        phoneManagerItems.add(
            AppItem(
                R.drawable.desktop_unlock,
                "desktop_lock_switch",
                resources.getString(R.string.tool_box_desktop_lock)
            )
        )
    }

    /**
     * Each list is copied first, so the views are filled from a fixed snapshot. Clear plus addAll
     * replaces a view's contents, so repeated broadcasts never duplicate entries. An empty list
     * skips its branch, which leaves an existing view showing its previous items.
     */
    fun initThemeWallpaperData() {
        val tempThemeItems = ArrayList<ThemeItem>(themeItems)
        if (tempThemeItems.isNotEmpty()) {
            if (themeView == null) {
                themeView = ToolboxThemeView(this, null)
                binding.container.addView(themeView)
            }
            // Non-null here, because the branch above assigns it whenever it was null.
            val currentThemeView = themeView!!
            currentThemeView.items.let {
                it.clear()
                it.addAll(tempThemeItems)
                currentThemeView.adapter.notifyDataSetChanged()
            }
        }

        val tempWallpaperItems = ArrayList<WallpaperItem2>(wallpaperItems)
        if (tempWallpaperItems.isNotEmpty()) {
            if (wallpaperView == null) {
                wallpaperView = ToolboxWallpaperView(this, null)
                binding.container.addView(wallpaperView)
            }
            val currentWallpaperView = wallpaperView!!
            currentWallpaperView.items.let {
                it.clear()
                it.addAll(tempWallpaperItems)
                currentWallpaperView.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * JvmField exposes these as static fields to Java callers; one pair of lists is shared by
     * every instance in the process.
     */
    companion object {
        @JvmField
        val themeItems = ArrayList<ThemeItem>()
        @JvmField
        val wallpaperItems = ArrayList<WallpaperItem2>()
    }
}
