/*
 * Adapter for a horizontal strip of theme cards drawn from the activity's themeList, whose size is
 * read afresh for every count. onCreateViewHolder inflates one data-bound card and keeps its
 * binding on the ThemeViewHolder, and onBindViewHolder casts it back and fills it from the
 * ThemeDataBean at that position. The layoutManager and decoration fields are built with the
 * adapter for the RecyclerView that shows it. Like counts and liked state come from ThemeHelper,
 * keyed by the theme's name.
 */
package store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LatestItemBinding
import com.bumptech.glide.Glide
import com.model.s.launcher.widget.ActionClickListener
import com.model.s10.launcher.R
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.ThemeDetailActivity
import helpers.CollectionUtils
import theme.data.ThemeDataBean

/**
 * The theme detail's related themes: one row of cards (picture, name, likes, prime mark) of the
 * activity's themeList, which RelatedThemesLoader fills; ThemeNotifyCoroutine rebinds it once the
 * load is done. A tap opens that theme's detail.
 */
class ThemeCardHolder(
    @JvmField val activity: ThemeDetailActivity,
    @JvmField val context: Context,
) : ThemeHolder() {

    /**
     * Horizontal and not reversed, so cards run from the start edge onward.
     */
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * spanCount 1 treats the strip as a single line; spacing is the list's start/end padding
     * dimension, in pixels.
     */
    val decoration = GridSpacingDecoration3().apply {
        spanCount = 1
        spacing = context.resources.getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end)
    }

    override fun getItemCount(): Int = activity.themeList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LatestItemBinding>(
            LayoutInflater.from(parent.context), R.layout.theme_latest_view_item, parent, false
        )
        val holder = ThemeViewHolder(binding.root)
        holder.data = binding
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast fails if themeList holds anything other than ThemeDataBean.
        val theme = activity.themeList[position] as ThemeDataBean
        val binding = (holder as ThemeViewHolder).data
        binding.themeName.text = theme.themeName
        binding.primeIcon.visibility = if (theme.isSelected) View.VISIBLE else View.GONE
        binding.likeCount.text = ThemeHelper.getLikeCount(context, theme.themeLikeNum, theme.themeName).toString()
        binding.likeIcon.setImageResource(
            if (ThemeHelper.isLiked(context, theme.themeName)) R.drawable.ic_love_selected else R.drawable.ic_love
        )
        // The first label, when themeLabels has any, is used as the picture; otherwise imgUrl.
        // With no url at all, Glide is not called.
        val url = if (CollectionUtils.isNotEmpty(theme.themeLabels)) theme.themeLabels[0] else theme.imgUrl
        if (url != null) {
            Glide.with(context).load(url).into(binding.thumbnail)
        }
        // Code 6 opens the detail of the tapped theme.
        binding.root.setOnClickListener(ActionClickListener(6, this, theme))
    }
}
