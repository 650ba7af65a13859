/*
 * Adapter over the activity's filteredWallpapers, which is read afresh for the count and for each
 * bind. It is shown in a two-column vertical StaggeredGridLayoutManager held by the adapter. Each
 * item is a data-bound card whose binding is stored on the WallpaperViewHolder at creation and
 * cast back at bind. The headerAdapter field holds a GridSpacingDecoration3 built for the same
 * span count.
 */
package store.ui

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
import com.welrovan.theme.store.ThemeSearchMainActivity

/**
 * The wallpaper search's results: two columns of the wallpapers that matched (the activity's
 * filteredWallpapers), each with its thumbnail, likes and badge; a tap opens its detail.
 */
class WallpaperFeedAdapter(@JvmField val activity: ThemeSearchMainActivity) :
    RecyclerView.Adapter<WallpaperViewHolder>() {
    /**
     * Shared by the layout manager and the decoration, so the column count and the spacing agree.
     */
    private val spanCount = 2

    val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

    /** Built on first use: the activity has no resources while this adapter is constructed. */
    val headerAdapter: GridSpacingDecoration3 by lazy {
        GridSpacingDecoration3().apply {
            // this@WallpaperFeedAdapter picks the adapter's spanCount rather than the decoration's
            // own field of the same name.
            spanCount = this@WallpaperFeedAdapter.spanCount
            spacing = activity.resources.getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end)
        }
    }

    override fun getItemCount(): Int = activity.filteredWallpapers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val binding = DataBindingUtil.inflate<WallpaperFeedItemBinding>(
            LayoutInflater.from(parent.context), R.layout.wallpaper_feed_item_view, parent, false
        )
        val holder = WallpaperViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val item = activity.filteredWallpapers[position]
        // The cast relies on onCreateViewHolder having stored a WallpaperFeedItemBinding.
        val binding = holder.binding as WallpaperFeedItemBinding
        binding.likeCount.text = item.likeCount.toString()
        binding.badge.visibility = if (item.showBadge) View.VISIBLE else View.GONE
        // The liked flag is re-read on every bind and written back to the item, so a like made
        // elsewhere shows once the row rebinds.
        item.isLiked = AppInitializer.isWallpaperLiked(activity, item.wallpaperName)
        binding.likeIcon.setImageResource(if (item.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love)
        // An empty thumbnail uri skips Glide entirely.
        if (item.wallpaperThumbUri.isNotEmpty()) {
            Glide.with(activity).load(item.wallpaperThumbUri).into(binding.thumbnail)
        }
        // Code 8 opens the wallpaper's detail from the search.
        binding.thumbnail.setOnClickListener(ActionClickListener(8, this, item))
    }
}
