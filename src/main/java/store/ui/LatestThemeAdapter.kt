package store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.LatestItemBinding
import app.feed.ActionClickListener
import app.feed.FeedClickListener
import com.bumptech.glide.Glide
import com.model.s10.launcher.R
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.ThemeSearchMainActivity
import helpers.CollectionUtils

/**
 * The theme search's results: two columns of the themes that matched (the activity's
 * filteredThemes), each with its picture, name, likes and the prime mark on prime themes. A tap
 * opens the theme's detail, the heart likes or unlikes it.
 */
class LatestThemeAdapter(@JvmField val activity: ThemeSearchMainActivity) :
    RecyclerView.Adapter<ThemeViewHolder>() {
    private val spanCount = 2

    val context: Context
        get() = activity

    val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

    /** Built on first use: the activity has no resources while this adapter is constructed. */
    val decorationAdapter: GridSpacingDecoration3 by lazy {
        GridSpacingDecoration3().apply {
            spanCount = this@LatestThemeAdapter.spanCount
            spacing = activity.resources.getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end)
        }
    }

    override fun getItemCount(): Int = activity.filteredThemes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = DataBindingUtil.inflate<LatestItemBinding>(
            LayoutInflater.from(parent.context), R.layout.theme_latest_view_item, parent, false
        )
        val holder = ThemeViewHolder(binding.root)
        holder.data = binding
        return holder
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = activity.filteredThemes[position]
        val binding = holder.data
        binding.themeName.text = theme.themeName
        binding.primeIcon.visibility = if (theme.isSelected) View.VISIBLE else View.GONE
        binding.likeCount.text = ThemeHelper.getLikeCount(context, theme.themeLikeNum, theme.themeName).toString()
        theme.isLike = ThemeHelper.isLiked(context, theme.themeName)
        binding.likeIcon.setImageResource(if (theme.isLike) R.drawable.ic_love_selected else R.drawable.ic_love)
        val url = if (CollectionUtils.isNotEmpty(theme.themeLabels)) theme.themeLabels[0] else theme.imgUrl
        if (url != null) {
            Glide.with(context).load(url).into(binding.thumbnail)
        }
        // 12 is ActionClickListener's theme detail, 2 FeedClickListener's like of a search result.
        binding.root.setOnClickListener(ActionClickListener(12, this, theme))
        binding.likeIcon.setOnClickListener(FeedClickListener(this, 2, theme, binding))
    }
}
