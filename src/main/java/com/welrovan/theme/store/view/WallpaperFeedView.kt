/*
 * Shows wallpapers from a cached JSON in a RecyclerView whose adapter supplies the layout manager
 * and decoration. onCreate and reloadWallpapers run loadWallpapers on the IO dispatcher.
 * loadWallpapers picks up to 20 items, shuffles them and swaps them into wallpaperList under its
 * lock, then the completion handler posts the adapter refresh to the UI thread. cancelRequests and
 * loadData do nothing, so the scope is not cancelled in this file.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.welrovan.theme.store.TabView
import com.model.s10.launcher.R
import app.iconpack.AppInitializer
import app.binding.ThemeFeedBinding
import feed.SortComparator
import feed.SortComparatorSource
import feed.WallpaperFeedAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.WallpaperItem
import kotlin.math.max
import kotlin.math.min

class WallpaperFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TabView(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    companion object {
        private const val DEFAULT_POSITION = 0

        fun loadWallpapers(feedView: WallpaperFeedView) {
            val count = 6
            val context = feedView.context
            val wallpapersJson = AppInitializer.getWallpapersJson()
            val resultWallpaperList2 = ArrayList<WallpaperItem>()
            wallpapersJson?.let {
                val parsedWallpapers = AppInitializer.parseWallpapers(wallpapersJson)
                var limitedList = mutableListOf<WallpaperItem>()
                var currentList: MutableList<WallpaperItem> = mutableListOf()
                val overflowList = mutableListOf<WallpaperItem>()
                // currentList never holds more than 6. Each time a seventh item arrives, the list
                // is sorted and its last item is pushed out; the first 6 pushed out go to
                // limitedList and later ones to overflowList.
                for (item in parsedWallpapers) {
                    currentList.add(item)
                    if (currentList.size > count) {
                        currentList.sortWith(SortComparator(SortComparatorSource(0)))
                        val lastItem = currentList.removeAt(currentList.size - 1)
                        if (limitedList.size < count) {
                            limitedList.add(lastItem)
                        } else {
                            overflowList.add(lastItem)
                        }
                    }
                }
                resultWallpaperList2.addAll(currentList)
                resultWallpaperList2.addAll(limitedList)
                // E.g. 30 parsed items give 6 + 6 kept and 18 in overflow; the slice end is
                // min(max(1, 20 - 12), 18) = 8, for 20 in all. With 12 or fewer items,
                // overflowList is empty and the slice is subList(0, 0).
                resultWallpaperList2.addAll(
                    overflowList.subList(
                        DEFAULT_POSITION, min(max(1, 20 - resultWallpaperList2.size), overflowList.size)
                    )
                )
                // Shuffling discards the sorted order, so the sort only decides which items are
                // kept, not where they appear.
                resultWallpaperList2.shuffle()
            }
            // A null JSON still reaches this block, leaving wallpaperList empty.
            synchronized(feedView.wallpaperList) {
                feedView.wallpaperList.clear()
                feedView.wallpaperList.addAll(resultWallpaperList2)
            }
        }
    }

    val wallpaperList = mutableListOf<WallpaperItem>() //wallpaper data
    private val wallpaperAdapter: WallpaperFeedAdapter = WallpaperFeedAdapter(this) //adapter
    private val spanCount = 2 //column number of the list

    lateinit var binding: ThemeFeedBinding // data binding

    private val itemPaddingStartEnd =
        context.resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()// get dimen

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.theme_feed_view,
            this,
            true
        )

        binding.recyclerView.adapter = wallpaperAdapter
        val gridLayoutManager = wallpaperAdapter.layoutManager
        binding.recyclerView.layoutManager = gridLayoutManager
        val itemDecoration = wallpaperAdapter.itemDecoration
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onCreate(bundle: Bundle?) {
        // The completion handler runs on the thread that finished the job, so the refresh is
        // posted to the view's UI thread. It also runs when the job fails or is cancelled.
        launch(Dispatchers.IO) {
            loadWallpapers(this@WallpaperFeedView)
        }.invokeOnCompletion { post { wallpaperAdapter.notifyDataSetChanged() } }// load data
    }

    override fun cancelRequests() {
        // do nothing here
    }

    override fun loadData() {
        // do nothing here
    }

    override fun reloadWallpapers() {
        launch(Dispatchers.IO) {
            loadWallpapers(this@WallpaperFeedView)
        }.invokeOnCompletion { post { wallpaperAdapter.notifyDataSetChanged() } }
    }
}
