/*
 * Shows the theme feed as a two-column staggered grid. Every call reads feedView.themeList afresh,
 * so the count and each bound row follow whatever list the view holds at that moment.
 * layoutManager and itemDecoration are public so the feed view can attach them to its list.
 * onCreateViewHolder inflates the item with data binding and keeps the binding on the holder;
 * onBindViewHolder fills that binding for the theme at the position.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.LatestItemBinding
import com.bumptech.glide.Glide
import com.model.s10.launcher.R
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.view.ThemeFeedView
import helpers.CollectionUtils
import store.ui.GridSpacingDecoration3
import store.ui.ThemeViewHolder

/**
 * The theme feed's two-column list of feedView.themeList: each theme's picture (its first tall
 * preview, else its cover), name and likes, and the prime mark on prime themes.
 */
class ThemeFeedAdapter(private val feedView: ThemeFeedView) : RecyclerView.Adapter<ThemeViewHolder>() {
    /**
     * The same count is used by the layout manager and the decoration, so the gaps line up with
     * the columns.
     */
    private val spanCount = 2

    val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

    /**
     * The decoration needs the span count to decide where gaps go between and around the two
     * columns.
     */
    val itemDecoration = GridSpacingDecoration3().apply {
        spanCount = this@ThemeFeedAdapter.spanCount
        spacing = feedView.resources.getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end)
    }

    override fun getItemCount(): Int = feedView.themeList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = DataBindingUtil.inflate<LatestItemBinding>(
            LayoutInflater.from(parent.context), R.layout.theme_latest_view_item, parent, false
        )
        val holder = ThemeViewHolder(binding.root)
        holder.data = binding
        return holder
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = feedView.themeList[position]
        val binding = holder.data
        val context = feedView.context
        binding.themeName.text = theme.themeName
        // The prime mark is driven by the theme's isSelected flag: shown when set, removed from
        // layout otherwise.
        binding.primeIcon.visibility = if (theme.isSelected) View.VISIBLE else View.GONE
        // The shown count comes from ThemeHelper, which is given the theme's stored like number
        // and its name.
        binding.likeCount.text = ThemeHelper.getLikeCount(context, theme.themeLikeNum, theme.themeName).toString()
        binding.likeIcon.setImageResource(
            if (ThemeHelper.isLiked(context, theme.themeName)) R.drawable.ic_love_selected else R.drawable.ic_love
        )
        // With labels ["a", "b"] the picture is "a"; with no labels it falls back to imgUrl.
        val url = if (CollectionUtils.isNotEmpty(theme.themeLabels)) theme.themeLabels[0] else theme.imgUrl
        // When neither gives a URL, no Glide load is started for this row.
        if (url != null) {
            Glide.with(context).load(url).into(binding.thumbnail)
        }
    }
}
