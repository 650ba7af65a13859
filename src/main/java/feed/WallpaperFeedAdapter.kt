/*
 * Shows the wallpapers held by WallpaperFeedView in a two-column staggered grid, binding each
 * entry's like count, badge, liked state and thumbnail. The adapter also builds the grid's layout
 * manager and spacing decoration from one span count, so the columns and the gaps agree. Rows are
 * read from feedView.wallpaperList at every count and bind, so the view's list must be changed
 * before the adapter is notified.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.WallpaperFeedItemBinding
import app.feed.WallpaperViewHolder
import app.iconpack.AppInitializer
import com.bumptech.glide.Glide
import com.model.s.launcher.widget.ActionClickListener
import com.model.s10.launcher.R
import com.welrovan.theme.store.view.WallpaperFeedView
import store.ui.GridSpacingDecoration3

/**
 * The wallpaper feed's two-column list of feedView.wallpaperList: each wallpaper's thumbnail,
 * likes and badge; a tap opens the wallpaper's detail.
 */
class WallpaperFeedAdapter(private val feedView: WallpaperFeedView) :
    RecyclerView.Adapter<WallpaperViewHolder>() {
    /**
     * Shared by the layout manager and the spacing decoration, so changing it here changes both
     * together.
     */
    private val spanCount = 2

    val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

    val itemDecoration = GridSpacingDecoration3().apply {
        // The qualified name is needed because, inside apply, a bare spanCount would refer to the
        // decoration's own property.
        spanCount = this@WallpaperFeedAdapter.spanCount
        spacing = feedView.resources.getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end)
    }

    override fun getItemCount(): Int = feedView.wallpaperList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val binding = DataBindingUtil.inflate<WallpaperFeedItemBinding>(
            LayoutInflater.from(parent.context), R.layout.wallpaper_feed_item_view, parent, false
        )
        val holder = WallpaperViewHolder(binding.root)
        // Kept on the holder so that onBindViewHolder can cast it back to the item binding.
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val item = feedView.wallpaperList[position]
        val binding = holder.binding as WallpaperFeedItemBinding
        val context = feedView.context
        binding.likeCount.text = item.likeCount.toString()
        binding.badge.visibility = if (item.showBadge) View.VISIBLE else View.GONE
        // Recomputed at every bind and written back to the item, so the heart icon below reflects
        // the stored liked state rather than an older value on the item.
        item.isLiked = AppInitializer.isWallpaperLiked(context, item.wallpaperName)
        binding.likeIcon.setImageResource(if (item.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love)
        // An empty thumbnail address starts no image load.
        if (item.wallpaperThumbUri.isNotEmpty()) {
            Glide.with(context).load(item.wallpaperThumbUri).into(binding.thumbnail)
        }
        // Code 1 opens the wallpaper's detail from the feed.
        binding.thumbnail.setOnClickListener(ActionClickListener(1, feedView, item))
    }
}
