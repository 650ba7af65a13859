/*
 * Lets the user configure one super folder, handed in through the static sFolderInfo: how it
 * opens, its grid size and its background. onCreate reads the stored gesture and background for
 * the folder id, puts a live FolderSuperLayout preview on screen, and starts loading the remote
 * background list into folderBgItems. initData then turns fixed rows plus one row per background
 * into items, which CfgAdapter shows in a four-span grid. CfgAdapter picks a holder from each
 * item's type and marks selection against the preview's spans and swipeOpenGesture. saveConfig
 * stores the choices under per-folder keys and returns the folder id and spans to the caller.
 */
package com.model.s.launcher.folder

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decorator.ClickDispatcher
import app.feed.ActionClickListener
import app.feed.FeedClickListener
import app.feed.RadioCheckListener
import app.launcher.ui.ClickRouter
import app.progress.DispatchTask
import app.task.PrefsCache
import app.task.TaskRunnable
import app.util3.LauncherUtils
import ads.parsing.BindingErrorMessages
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.Request
import com.midelor.ToolbarActivity
import com.model.s.launcher.FolderInfo
import com.model.s.launcher.databinding.FolderSuperConfigMainLayoutBinding
import com.model.s.launcher.databinding.FolderSuperConfigSectionBackgroundBinding
import com.model.s.launcher.databinding.FolderSuperConfigSectionGridBinding
import com.model.s.launcher.databinding.FolderSuperConfigSectionSwipeActionBinding
import com.model.s.launcher.databinding.FolderSuperConfigSectionTitleBinding
import com.model.s.launcher.databinding.FolderSuperConfigTabLayoutBinding
import com.model.s.launcher.databinding.FolderSuperConfigViewPagerBinding
import com.model.s10.launcher.R
import event.AppUtils
import java.io.File

/**
 * Depends on sFolderInfo being set before launch; without it onCreate finishes at once, and
 * onDestroy clears it again.
 */
class FolderSuperConfigActivity : ToolbarActivity() {

    /**
     * Assigned in onCreate only after the sFolderInfo check passes, so it is never read on the
     * early-finish path.
     */
    lateinit var binding: FolderSuperConfigMainLayoutBinding
    lateinit var adapter: CfgAdapter
    /**
     * Preview folder whose spanX and spanY are the current grid choice; CfgAdapter compares
     * GridItem spans against it and saveConfig returns them.
     */
    lateinit var folderSuperLayout: FolderSuperLayout
    lateinit var viewPagerAdapter: ViewPager2Adapter

    /**
     * Backing list shared by reference with adapter; initData replaces its contents in place so
     * the adapter keeps seeing the same list.
     */
    val items = ArrayList<CfgItem>()
    /**
     * Filled only by the request callbacks, keeping entries whose version is at most
     * SUPER_FOLDER_VERSION; the item decorations also use an entry's index here to choose its left
     * inset.
     */
    val folderBgItems = ArrayList<SuperFolderBgItem>()
    /**
     * Loaded per folder in onCreate, drives which radio button is checked, and is written back by
     * saveConfig.
     */
    var swipeOpenGesture = false
    /**
     * Current background choice for the folder; saveConfig persists it only when non-null.
     */
    var folderBgItem: SuperFolderBgItem? = null

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; type 0, used for
     * plain titles, is not named here.
     */
    val TYPE_GRID = 1
    val TYPE_BG = 2
    val TYPE_SECTION = 3
    val TYPE_TAB = 4
    val TYPE_VIEWPAGER = 5

    /**
     * Order matters: the folder check runs before any view setup, and the adapter and preview must
     * exist before the decoration, the request callbacks and initData use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sFolderInfo?.let {
            // Both values are looked up by the folder id converted to Int, the same key suffix
            // saveConfig writes.
            swipeOpenGesture =
                LauncherUtils.isSuperFolderSwipeOpenGesture(this, sFolderInfo!!.id.toInt())
            folderBgItem =
                LauncherUtils.getSuperFolderBgItem(this, it.id.toInt())
        }?: run {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.folder_super_config_main_layout
        )
        adapter = CfgAdapter(this, items)
        folderSuperLayout = layoutInflater.inflate(R.layout.super_folder_layout, binding.preview, false) as FolderSuperLayout
        binding.preview.addView(folderSuperLayout)

        val params = binding.preview.layoutParams
        // Sets the preview tall enough for two folder rows plus padding; for example, cellHeight
        // 200 px with 16 px padding on each side gives 432 px. The params object is changed in
        // place rather than reassigned.
        params.height = folderSuperLayout.cellHeight * 2  + binding.preview.paddingTop + binding.preview.paddingBottom
        folderSuperLayout.setupShortcutItems(sFolderInfo!!)
        viewPagerAdapter = ViewPager2Adapter(this, this)

        binding.configRv.adapter = adapter

        // Four spans per row; GridSpanSizeLookup decides how many each row takes.
        val gridLayoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.configRv.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(this)
        binding.configRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val type = adapter.getItemViewType(position)
                // Background cells get 8 dp above and below. Their left inset alternates by index
                // in folderBgItems: indices 0, 2, 4 get the full dp_20 and odd indices get half.
                // With dp_20 = 60 px that gives 60 px and 30 px.
                if (type == TYPE_BG) {
                    outRect.top = AppUtils.dpToPx(8F, resources.displayMetrics)
                    outRect.bottom = AppUtils.dpToPx(8F, resources.displayMetrics)
                    val dimensionSize = resources.getDimensionPixelSize(R.dimen.dp_20)
                    val item = items.getOrNull(position)
                    item ?: return
                    item as BgItem
                    val left = if (folderBgItems.indexOf(item.superFolderBgItem) % 2 == 0) dimensionSize else dimensionSize / 2
                    outRect.left = left
                } else if (type == TYPE_GRID) {
                    val dimensionSize = resources.getDimensionPixelSize(R.dimen.dp_20)
                    val item = items.getOrNull(position)
                    item ?: return
                    item as GridItem
                    // Only the "4x1" tile gets the full left inset; any other grid tile, such as
                    // "4x2", gets half.
                    val left = if (item.title == "4x1") dimensionSize else dimensionSize / 2
                    outRect.left = left
                }
            }
        })
        AppUtils.setStatusBarTransparent(window)
        AppUtils.setNavigationBarTransparent(window)

        // Gives Gson the generic type NodeBean<SuperFolderBgItem>, since the callback's type
        // parameter is erased at runtime.
        val typeInfo = TypeToken.getParameterized(NodeBean::class.java, SuperFolderBgItem::class.java).type
        com.lib.request.Request.requestData(this, "https://res.launcher-assets.example/launcher/", "super_folder_bg_cfg", "super_folder_bg", object : Request.Callback<NodeBean<SuperFolderBgItem>> {
            override fun onRawResponse(value: String) {
                BindingErrorMessages.logMessage(value)
            }

            override fun onFail(e: Throwable?) {
                BindingErrorMessages.logError(e)
            }

            // Rebuilds folderBgItems from the response. Each kept entry takes its name and preview
            // URL from the enclosing node, which is where BgHolder reads them back.
            override fun onResult(items: java.util.ArrayList<NodeBean<SuperFolderBgItem>>) {
                this@FolderSuperConfigActivity.folderBgItems.clear()
                items.forEach {
                    // Entries with a version above SUPER_FOLDER_VERSION (2) are dropped; a version
                    // 3 entry is skipped while 1 or 2 are kept.
                    if (it.resources.version <= SUPER_FOLDER_VERSION) {
                        it.resources.name = it.name
                        it.resources.previewUrl = it.preview
                        this@FolderSuperConfigActivity.folderBgItems.add(it.resources)
                    }
                }
                // Hides the loading indicator once a result has been applied.
                this@FolderSuperConfigActivity.binding.loading.visibility = View.GONE
            }

            // Repeats the onResult filtering for upgraded data, then posts DispatchTask with code
            // 4 to the UI thread instead of hiding the loader.
            override fun onUpgrade(items: java.util.ArrayList<NodeBean<SuperFolderBgItem>>) {
                this@FolderSuperConfigActivity.folderBgItems.clear()
                items.forEach {
                    if (it.resources.version <= SUPER_FOLDER_VERSION) {
                        it.resources.name = it.name
                        it.resources.previewUrl = it.preview
                        this@FolderSuperConfigActivity.folderBgItems.add(it.resources)
                    }
                }

                runOnUiThread(DispatchTask(this@FolderSuperConfigActivity, 4))
            }
        }, typeInfo)

        // Builds rows from whatever folderBgItems holds at this moment; background rows appear
        // only for entries already loaded.
        initData()

        binding.cancel.setOnClickListener(ClickDispatcher(this, 23))
        binding.ok.setOnClickListener(ClickRouter(this, 20))
    }

    /**
     * Row order is fixed: open-method title, gesture chooser, grid title, 4x1 and 4x2 tiles,
     * background title, then one row per background. A local list is built first and swapped into
     * items in one step, followed by a full refresh.
     */
    fun initData() {
        val items = ArrayList<CfgItem>()
        val methodOpenFolderTitle = CfgItem().apply {
            title = resources.getString(R.string.method_to_open_folder)
            type = 0
        }
        items.add(methodOpenFolderTitle)

        // Its type is TYPE_SECTION, so onCreateViewHolder gives it the swipe/click radio group
        // rather than a text title.
        val swipeSection = SectionItem().apply {
            title = "上滑手势"
            type = TYPE_SECTION
        }
        items.add(swipeSection)

        val gridSection = CfgItem().apply {
            title = "Grid"
            type = 0
        }
        items.add(gridSection)

        // spanX and spanY must match what FolderSuperLayout reports for this tile to show as
        // selected.
        val grid4x1 = GridItem().apply {
            title = "4x1"
            type = TYPE_GRID
            spanX = 4
            spanY = 1
            resourceId = R.drawable.folder_super_grid_4x1
        }
        items.add(grid4x1)

        val grid4x2 = GridItem().apply {
            title = "4x2"
            type = TYPE_GRID
            spanX = 4
            spanY = 2
            resourceId = R.drawable.folder_super_grid_4x2
        }
        items.add(grid4x2)

        val bgTitle = CfgItem().apply {
            title = resources.getString(R.string.select_background)
            type = 0
        }
        items.add(bgTitle)
        folderBgItems.forEach {
            items.add(BgItem(it).apply { type = TYPE_BG })
        }
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Clearing the static folder means a later onCreate, including re-creation of this activity,
     * finds no folder and finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        sFolderInfo = null
    }

    /**
     * Ignores both arguments. It registers the bottom button bar for bottom inset padding and
     * applies insets to the whole root with RTL adaptation on.
     */
    override fun setupWindowInsets(bar: View?, adaptRtl: Boolean) {
        bottomPaddingViews.add(binding.bottomLayout)
        super.setupWindowInsets(binding.root, true)
    }

    /**
     * Supplies three pages. Each page is its own RecyclerView with a fresh CfgAdapter listing
     * every entry of activity.folderBgItems as a background row.
     */
    class ViewPager2Adapter(private val activity: FolderSuperConfigActivity, private val context: FolderSuperConfigActivity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as PagerHolder
            val list = ArrayList<CfgItem>()
            val adapter = CfgAdapter(activity, list)
            when (position) {
                0 -> {
                    activity.folderBgItems.forEach {
                        list.add(BgItem(it).apply { type = activity.TYPE_BG })
                    }
                }
                1 -> {
                    activity.folderBgItems.forEach {
                        list.add(BgItem(it).apply { type = activity.TYPE_BG })
                    }
                }
                2 -> {
                    activity.folderBgItems.forEach {
                        list.add(BgItem(it).apply { type = activity.TYPE_BG })
                    }
                }
            }


            // The page list is filled before the adapter is attached, so the first layout already
            // has every row.
            holder.rv.adapter = adapter
            val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            holder.rv.layoutManager = gridLayoutManager
            // PagerSpanSizeLookup receives this page's list so span sizes follow the same rows the
            // adapter shows.
            gridLayoutManager.spanSizeLookup = PagerSpanSizeLookup(activity, list)

            holder.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val type = adapter.getItemViewType(position)
                    if (type == activity.TYPE_BG) {
                        outRect.top = AppUtils.dpToPx(8F, activity.resources.displayMetrics)
                        outRect.bottom = AppUtils.dpToPx(8F, activity.resources.displayMetrics)
                        val dimensionSize = activity.resources.getDimensionPixelSize(R.dimen.dp_20)
                        val item = list.getOrNull(position)
                        item ?: return
                        item as BgItem
                        // Same alternating inset as the main list: the parity comes from the index
                        // in the activity's folderBgItems, not the position on this page.
                        val left = if (activity.folderBgItems.indexOf(item.superFolderBgItem) % 2 == 0) dimensionSize else dimensionSize / 2
                        outRect.left = left
                    }
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rv = activity.layoutInflater.inflate(R.layout.simple_recycleview, parent, false) as RecyclerView
            return PagerHolder(rv)
        }

        /**
         * Always three pages, matching the three tabs CfgAdapter adds.
         */
        override fun getItemCount(): Int {
            return 3
        }
    }

    /**
     * Binds every row type from cfgItems; the view type comes straight from each item's type
     * field.
     */
    class CfgAdapter(private val activity: FolderSuperConfigActivity, private val cfgItems: ArrayList<CfgItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set when a tab row is bound. The view-pager row links to it only if the tab row was
         * bound first.
         */
        var tabLayout: TabLayout? = null

        /**
         * Every holder is cast to ConfigHolder, so each holder created in onCreateViewHolder must
         * extend it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ConfigHolder

            val item = cfgItems[position]
            if (holder is SectionTitleHolder) {
                holder.titleBinding.title.text = item.title
            } else if (holder is GridHolder) {
                holder.gridBind.gridTv.text = item.title
                // Half of the screen width left after 60dp of margins
                val width = (100 * .01f * Resources.getSystem().displayMetrics.widthPixels - (60 * Resources.getSystem().displayMetrics.density).toInt()).div(2)
                holder.view.layoutParams.width = width.toInt()
                item as GridItem
                // A tile counts as selected when both spans equal the preview's; a 4x2 preview
                // selects "4x2" and leaves "4x1" unselected.
                val select = item.spanX == activity.folderSuperLayout.spanX && item.spanY == activity.folderSuperLayout.spanY
                holder.gridBind.gridTv.isSelected = select
                val color = if (select) activity.resources.getColor(R.color.colorPrimary) else -0xcccccd
                if (select) {
                    holder.gridBind.gridIv.strokeColor = ColorStateList.valueOf(activity.resources.getColor(R.color.colorPrimary))
                } else {
                    holder.gridBind.gridIv.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
                }
                holder.gridBind.gridTv.setTextColor(ColorStateList.valueOf(color))
                // A resourceId of zero or less keeps whatever image the layout already had.
                if (item.resourceId > 0) {
                    holder.gridBind.gridIv.setImageResource(item.resourceId)
                }
                holder.gridBind.root.setOnClickListener(
                    FeedClickListener(
                        item,
                        6,
                        activity,
                        this
                    )
                )
            } else if (holder is TabLayoutHolder) {
                // All tabs are removed before adding again, so rebinding leaves exactly three
                // tabs.
                tabLayout = holder.tabBinding.tabLayout
                tabLayout?.let {
                    it.removeAllTabs()
                    val tab1 = it.newTab()
                    tab1.text = "4x1"
                    it.addTab(tab1)
                    val tab2 = it.newTab()
                    tab2.text = "4x2"
                    it.addTab(tab2)
                    val tab3 = it.newTab()
                    tab3.text = "2x2"
                    it.addTab(tab3)
                }
            } else if (holder is ViewPagerHolder) {
                // Paging is tied to tab selection one way: picking tab n shows page n with smooth
                // scroll, and page changes go to CfgPageChangeCallback.
                val viewPager = holder.viewPagerBinding.viewPager
                viewPager.adapter = activity.viewPagerAdapter

                viewPager.registerOnPageChangeCallback(CfgPageChangeCallback(this))
                tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {}

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val position = tab.position
                        viewPager.setCurrentItem(position, true)
                    }
                })
            } else if (holder is BgHolder) {
                item as BgItem
                // The non-null assertions depend on the request callbacks having copied name and
                // previewUrl into each kept item.
                Request.setPreview(activity, holder.bgBind.bgIv, item.superFolderBgItem.name!!, item.superFolderBgItem.previewUrl!!, 0)
                val width =
                    (100 * .01f * Resources.getSystem().displayMetrics.widthPixels - (60 * Resources.getSystem().displayMetrics.density).toInt()).div(
                        2
                    )
                holder.view.layoutParams.width = width.toInt()
                holder.bgBind.root.setOnClickListener(
                    ActionClickListener(
                        14,
                        item,
                        activity
                    )
                )
            } else if (holder is SwipeActionHolder) {
                // The radio button is checked before this bind sets its listener, so restoring the
                // saved state on first bind does not reach RadioCheckListener.
                holder.bind.actionGroup.check(if (activity.swipeOpenGesture) R.id.swipe_open else R.id.click_open)
                holder.bind.actionGroup.setOnCheckedChangeListener(
                    RadioCheckListener(activity, 1)
                )
            }
        }

        /**
         * Row types map to holders as follows: TYPE_SECTION to the swipe radio group, 0 to a text
         * title, and BG, GRID, TAB and VIEWPAGER to their own layouts. Any other type gets a plain
         * ConfigHolder on the title layout, which onBindViewHolder leaves empty.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                activity.TYPE_SECTION -> {
                    SwipeActionHolder(
                        FolderSuperConfigSectionSwipeActionBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                activity.TYPE_BG -> {
                    BgHolder(
                        FolderSuperConfigSectionBackgroundBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                activity.TYPE_GRID -> {
                    GridHolder(
                        FolderSuperConfigSectionGridBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                activity.TYPE_TAB -> {
                    TabLayoutHolder(
                        FolderSuperConfigTabLayoutBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                activity.TYPE_VIEWPAGER -> {
                    ViewPagerHolder(
                        FolderSuperConfigViewPagerBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                0 -> {
                    SectionTitleHolder(
                        FolderSuperConfigSectionTitleBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                else -> {
                    ConfigHolder(
                        FolderSuperConfigSectionTitleBinding.inflate(
                            activity.layoutInflater,
                            parent,
                            false
                        ).root
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return cfgItems.size
        }

        /**
         * Reading the type from the item is what ties the type values set in initData and the
         * pager to the holders chosen in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return cfgItems[position].type
        }

        /**
         * Download progress and errors are ignored. Only success is acted on, by posting
         * TaskRunnable with code 28, the item and the file to the UI thread.
         */
        class ImageDownloadCallback(
            private val activity: FolderSuperConfigActivity,
            private val item: CfgItem,
            private val imageFile: File
        ) : Request.DownloadCallback {
            override fun onError() {

            }

            override fun onProgress(progress: Long, total: Long) {
            }

            override fun onSuc() {
                activity.runOnUiThread(TaskRunnable(item, 28, activity, imageFile))
            }

        }
    }
    companion object {
        @JvmField
        var sFolderInfo: FolderInfo? = null
        /**
         * Preference file name. The two key prefixes below get "_<folderId>" added; folder 12
         * stores its gesture under "super_folder_swipe_gesture_12".
         */
        const val SUPER_FOLDER_PREF_NAME = "super_folder_pref_name"
        const val SUPER_FOLDER_SWIPE_GESTURE = "super_folder_swipe_gesture"
        const val SUPER_FOLDER_BG = "super_folder_bg"
        /**
         * Highest background entry version accepted from the request.
         */
        private const val SUPER_FOLDER_VERSION = 2
        const val UNUSED_ZERO = 0

        /**
         * Requires sFolderInfo to be non-null; the !! throws if onDestroy has already cleared it.
         */
        fun saveConfig(activity: FolderSuperConfigActivity) {
            sFolderInfo!!.let {
                val folderId = it.id.toInt()
                val swipeOpen = activity.swipeOpenGesture
                // Writes are asynchronous, so finishing right after does not wait for them.
                PrefsCache.getInstance(activity).setBooleanAsync(
                    SUPER_FOLDER_PREF_NAME,
                    "${SUPER_FOLDER_SWIPE_GESTURE}_${folderId}",
                    swipeOpen
                )

                val folderBgItem = activity.folderBgItem
                // The background is stored as Gson JSON of SuperFolderBgItem, and only when one is
                // chosen; with null, any earlier saved value stays.
                folderBgItem?.let { item ->
                    val folderId = it.id.toInt()
                    val json = Gson().toJson(item, SuperFolderBgItem::class.java)
                    PrefsCache.getInstance(activity)
                        .setStringAsync(
                            SUPER_FOLDER_PREF_NAME,
                            "${SUPER_FOLDER_BG}_${folderId}",
                            json
                        )
                }

                // Returns RESULT_OK with the folder id and the preview's current spanX and spanY,
                // then closes the activity.
                val intent = Intent()
                intent.putExtra("folder_id", it.id.toInt())
                intent.putExtra("spanX", activity.folderSuperLayout.spanX)
                intent.putExtra("spanY", activity.folderSuperLayout.spanY)
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
