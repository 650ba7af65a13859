package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.liveeffectlib.wallpaper.WallpaperRecyclerView
import com.welrovan.theme.store.TabView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The store's live-wallpaper feed page: a grid of live wallpapers (WallpaperItem) with a loading
 * placeholder over it until the first wallpapers arrive. The feed loader hands the wallpapers in
 * (MultiCallback.updateFeed fills wallpapers, hides the placeholder and rebinds); the page is its own
 * coroutine scope for the loader's callbacks.
 */
class LiveWallpaperFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TabView(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    /** The page's views: the wallpaper grid and the placeholder shown while it is empty. */
    class Binding(@JvmField val recyclerView: WallpaperRecyclerView, @JvmField val placeholderView: View)

    @JvmField
    val binding: Binding

    /** The wallpapers shown, in order; the same list the grid binds. */
    @JvmField
    val wallpapers: ArrayList<Any?>

    @JvmField
    val adapter: RecyclerView.Adapter<*>

    init {
        val grid = WallpaperRecyclerView(context)
        val placeholder = ProgressBar(context)
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(placeholder, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            android.view.Gravity.CENTER))
        binding = Binding(grid, placeholder)
        wallpapers = grid.wallpapers
        adapter = grid.wallpaperAdapter
    }

    /** Rebinds the grid; the placeholder stays only while there is nothing to show. */
    override fun refresh() {
        if (wallpapers.isNotEmpty()) binding.placeholderView.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }
}
