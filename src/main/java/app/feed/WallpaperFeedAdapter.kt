/*
 * Shows the fragment's wallpaper list in a staggered grid, reading both size and items from
 * fragment.items on each call so the adapter keeps no copy of its own. Each bound row gets its
 * like count, badge, thumbnail and like icon, plus two listeners: ActionClickListener with code 0
 * on the thumbnail for the wallpaper-detail branch, and FeedClickListener with code 0 on the like
 * icon, which flips the same WallpaperItem3 whose isLiked this bind has just refreshed.
 */
package app.feed

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import app.binding.WallpaperFeedItemBinding
import app.iconpack.AppInitializer
import app.image.PlaceholderDrawable
import com.model.s10.launcher.R
import theme.data.WallpaperItem3

class WallpaperFeedAdapter(@JvmField val fragment: WallpaperDetailFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return fragment.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val dimen = holder as WallpaperViewHolder
        val item: WallpaperItem3 = fragment.items[i] as WallpaperItem3
        val binding = dimen.binding as WallpaperFeedItemBinding
        binding.likeCount.text = "" + item.likeCount
        binding.badge.visibility = if (item.showBadge) View.VISIBLE else View.GONE
        // Glide runs only for a non-empty thumbnail URI, with a PlaceholderDrawable built from the
        // thumbnail view shown until the image is set.
        if (item.wallpaperThumbUri.isNotEmpty()) {
            val context = fragment.context!!
            val request = com.bumptech.glide.Glide.with(context)
                .asDrawable()
                .load(item.wallpaperThumbUri)
                .placeholder(PlaceholderDrawable(binding.thumbnail))
            ArrayList<Any>()
            request.into(binding.thumbnail)
        }
        // Existing params are copied into StaggeredGridLayoutManager.LayoutParams, keeping their
        // width and height; a root with no params gets MATCH_PARENT on both axes.
        val layoutParams = binding.root.layoutParams
        if (layoutParams != null) {
            binding.root.layoutParams = StaggeredGridLayoutManager.LayoutParams(layoutParams)
        } else {
            binding.root.layoutParams =
                StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.thumbnail.setOnClickListener(
            ActionClickListener(
                0,
                fragment,
                item
            )
        )
        // isLiked is reloaded from stored state on each bind, so the icon matches what was saved,
        // and the like listener then toggles from this value.
        item.isLiked = AppInitializer.isWallpaperLiked(
            fragment.context, item.wallpaperName
        )
        val resId = if (item.isLiked) R.drawable.ic_love_selected else R.drawable.ic_love
        binding.likeIcon.setImageResource(resId)
        binding.likeIcon.setOnClickListener(
            FeedClickListener(
                item, 0, binding, fragment
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the binding is kept on
        // the holder so onBindViewHolder can reach the row's views.
        val binding = DataBindingUtil.inflate<WallpaperFeedItemBinding>(
            LayoutInflater.from(
                fragment.context
            ), R.layout.wallpaper_feed_item_view, viewGroup, false
        )!!
        val myViewHolder = WallpaperViewHolder(binding.root)
        myViewHolder.binding = binding
        return myViewHolder
    }
}
