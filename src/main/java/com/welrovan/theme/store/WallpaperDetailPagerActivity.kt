/*
 * Shows the wallpaper passed in the intent plus up to two random extras from a shared list, in
 * three linked views: a horizontal header preview list, a large-image ViewPager2 below it, and a
 * bottom bar pager. onCreate builds one list, beans, and gives it to all three adapters, so an
 * index means the same wallpaper in each view. Scroll, page-change and touch listeners are handed
 * this activity, and selectPage moves both pagers to one index. Glide requests pause and resume
 * with the activity, and on destroy its memory cache and the downloader cache are cleared.
 */
package com.welrovan.theme.store

import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.decoration.WallpaperItemSpacingDecoration
import app.binding.WallpaperDetailBinding
import app.iconpack.AppInitializer
import app.progress.WallpaperDownloader
import com.bumptech.glide.Glide
import com.welrovan.theme.store.view.WallpaperDetailPositionBehavior
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import store.ui.ThemeMessageHandler
import store.ui.WallpaperSnapHelper
import store.ui.WallpaperDetailScrollListener
import store.ui.WallpaperPageChangeCallback
import store.ui.WallpaperTouchListener
import theme.data.WallpaperItem3
import wallpaper.detail.BottomBarAdapter
import wallpaper.detail.WallpaperPagerAdapter
import wallpaper.detail.WallpaperPreviewAdapter
import java.lang.ref.WeakReference
import kotlin.math.min

class WallpaperDetailPagerActivity : ToolbarActivity() {

    lateinit var binding: WallpaperDetailBinding

    val userScrollable = true

    var currentPage = 0

    /**
     * Wallpapers shown by every view, in the same order; index 0 is always the one passed in
     * through the intent.
     */
    lateinit var beans: ArrayList<WallpaperItem3>

    lateinit var headerPreviewAdapter: WallpaperPreviewAdapter
    lateinit var headerLayoutManager: LinearLayoutManager
    lateinit var headerOrientationHelper: OrientationHelper
    lateinit var displayMetrics: DisplayMetrics

    /**
     * 用于随机挑选额外壁纸的候选列表
     */
    val allWallpaperBeans: ArrayList<WallpaperItem3> = ArrayList()

    /**
     * 底部大图切换时候使用
     */
    lateinit var bottomDetailAdapter: WallpaperPagerAdapter
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    val scrollHandler = ThemeMessageHandler(Looper.getMainLooper())

    /**
     * 顶部列表的滑动行为,关联底部 ViewPager
     */
    lateinit var scrollBehavior: WallpaperDetailScrollBehavior

    /**
     * Moves the big-image pager and the bottom bar pager to position, touching each only when it
     * is not already there; an active fake drag is ended first so the jump does not mix with a
     * drag in progress.
     */
    fun selectPage(position: Int) {
        if (position != binding.bottomViewPager.currentItem) {
            if (binding.bottomViewPager.isFakeDragging) {
                //切换页面前先结束假拖动
                binding.bottomViewPager.endFakeDrag()
            }
            binding.bottomViewPager.setCurrentItem(position)
        }
        if (position != binding.bottomBarViewPager.currentItem) {
            if (binding.bottomBarViewPager.isFakeDragging) {
                binding.bottomBarViewPager.endFakeDrag()
            }
            // The bottom bar ignores swipes, so it changes page only through calls like this one.
            binding.bottomBarViewPager.setCurrentItem(position)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_wallpaper_new_detail_activity)

        val extras: Bundle? = intent.extras
        // A missing bundle or extra gives null, and the activity closes before any later lateinit
        // field is set.
        val bean = extras?.get("extra_bean")
        if (bean == null) {
            this.finish()
            return
        }
        displayMetrics = getResources().displayMetrics
        beans = ArrayList<WallpaperItem3>()
        // The cast throws if the extra is some other type.
        beans.add(bean as WallpaperItem3)

        if (AppInitializer.sWallpaperBeans.isNotEmpty()) {
            allWallpaperBeans.addAll(AppInitializer.sWallpaperBeans)
        }
        if (allWallpaperBeans.isNotEmpty()) {
            // Shuffles a copy and takes the first min(2, size) items: with 5 candidates two are
            // added, with 1 only that one.
            beans.addAll(allWallpaperBeans.shuffled().subList(0, min(2, allWallpaperBeans.size)))
        }
        headerPreviewAdapter = WallpaperPreviewAdapter(this, beans)
        headerPreviewAdapter.clickActivity = this
        binding.headerRecyclerView.adapter = headerPreviewAdapter
        headerLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.headerRecyclerView.layoutManager = headerLayoutManager
        headerOrientationHelper = OrientationHelper.createOrientationHelper(binding.headerRecyclerView.layoutManager, RecyclerView.HORIZONTAL)
        WallpaperSnapHelper().attachToRecyclerView(binding.headerRecyclerView)
        // Guards against adding a second spacing decoration to the header list.
        if (binding.headerRecyclerView.itemDecorationCount == 0) {
            binding.headerRecyclerView.addItemDecoration(WallpaperItemSpacingDecoration())
        }

        binding.headerRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.bottomViewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.bottomBarViewPager.isUserInputEnabled = false

        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so the over-scroll
        // effect is turned off there as well.
        val view: View? = binding.bottomViewPager.getChildAt(0)
        if (view is RecyclerView) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val toolbarSize = getResources().getDimensionPixelOffset(R.dimen.toolbar_height)
        val toolbarWithMarginSize = toolbarSize + getResources().getDimensionPixelOffset(R.dimen.toolbar_margin_status_bar)
        // Extra top padding is toolbar height plus status-bar margin plus divider height, e.g. 56
        // + 24 + 8 = 88 px, added to the padding already set.
        val headerTopPadding = toolbarWithMarginSize + getResources().getDimensionPixelOffset(R.dimen.divider_background_height)
        binding.headerRecyclerView.setPadding(
            binding.headerRecyclerView.paddingLeft,
            binding.headerRecyclerView.paddingTop + headerTopPadding,
            binding.headerRecyclerView.paddingRight,
            binding.headerRecyclerView.paddingBottom
        )
        scrollBehavior = WallpaperDetailScrollBehavior(this, null)
        // The behavior reaches the pager only through a weak reference, so it does not keep the
        // view alive on its own.
        scrollBehavior.viewPagerWeak = WeakReference(binding.bottomViewPager)

        // Copies the existing layout params so size and margins stay while the behavior is
        // attached; the parent has to be a CoordinatorLayout.
        val lp1 = CoordinatorLayout.LayoutParams(binding.headerRecyclerView.getLayoutParams())
        lp1.behavior = (scrollBehavior)
        binding.headerRecyclerView.setLayoutParams(lp1)

        val lp = CoordinatorLayout.LayoutParams(binding.bottomViewPager.getLayoutParams())
        // 获取 WindowManager
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // 定义 Point 对象，用于保存屏幕尺寸
        val size = Point()
        // 获取默认 Display 对象
        val display = windowManager.defaultDisplay
        display.getSize(size)
        // Pager height is the display height minus one toolbar height, e.g. 2000 − 150 = 1850 px.
        lp.height = size.y - getResources().getDimensionPixelOffset(R.dimen.toolbar_height)
        lp.setBehavior(WallpaperDetailPositionBehavior())

        binding.bottomViewPager.setLayoutParams(lp)

        // Each page gets its own Bundle holding its wallpaper under "wallpaper_data", in the same
        // order as beans.
        val itemDatas = ArrayList<Bundle>()
        for (i in 0 until beans.size) {
            val bundle = Bundle()
            bundle.putSerializable("wallpaper_data", beans.get(i))
            itemDatas.add(bundle)
        }

        bottomDetailAdapter = WallpaperPagerAdapter(this, itemDatas)
        binding.bottomViewPager.adapter = bottomDetailAdapter

        binding.headerRecyclerView.addOnScrollListener(WallpaperDetailScrollListener(this))
        // Keeps one page on each side built in both pagers.
        binding.bottomViewPager.offscreenPageLimit = 1
        binding.bottomBarViewPager.offscreenPageLimit = 1

        binding.bottomViewPager.registerOnPageChangeCallback(WallpaperPageChangeCallback(this))

        binding.headerRecyclerView.setOnTouchListener(WallpaperTouchListener(this))

        val adapter = BottomBarAdapter(this, beans)
        binding.bottomBarViewPager.adapter = adapter
        adapter.detailActivity = this
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Frees cached images and downloader entries once the screen is gone.
        Glide.get(this).clearMemory()
        WallpaperDownloader.cache.clear()
    }

    public override fun onPause() {
        super.onPause()
        Glide.with(this).pauseRequests()
    }

    public override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
    }

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }
}
