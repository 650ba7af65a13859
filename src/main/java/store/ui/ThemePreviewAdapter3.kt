/*
 * Adapter for a strip of theme preview images loaded with Glide into data-bound item views, with
 * PreviewItemDecoration supplying spacing from the same dimensions. The init block picks the URL
 * list and fixes all sizes once; binding maps adapter position p to URL index p+1 and shows a
 * placeholder when that index is past the list.
 */
package store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemePreItemBinding
import app.imageloader.PlaceholderDrawable
import app.util2.CollectionUtils
import com.bumptech.glide.Glide
import com.welrovan.theme.store.ThemeDetailActivity
import com.model.s10.launcher.R

/**
 * Previews come from the wide (9:19) previews, themeLabels, when that list is non-empty, otherwise
 * from themePreview.
 */
class ThemePreviewAdapter3(
    val activity: ThemeDetailActivity,
    resourceActivity: ThemeDetailActivity
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    var items = ArrayList<String>()
    val isWide: Boolean
    val itemHeight: Int
    val itemWidth: Int
    val edgePadding: Int
    val itemGap: Int
    val itemDecoration: PreviewItemDecoration

    init {
        if (CollectionUtils.isNotEmpty(activity.dataBean.themeLabels)) {
            isWide = true
            items = activity.dataBean.themeLabels
        } else {
            isWide = false
            items = activity.dataBean.themePreview
        }
        itemHeight =
            resourceActivity.resources.getDimension(R.dimen.wp_detail_preview_item_height).toInt()
        // Wide previews derive width from height at 3:6.5, e.g. a 650px height gives 300px,
        // instead of using the fixed width dimension.
        itemWidth = if (isWide) (itemHeight * (3f / 6.5f)).toInt() else
            resourceActivity.resources.getDimension(R.dimen.wp_detail_preview_item_width).toInt()
        edgePadding =
            resourceActivity.resources.getDimension(R.dimen.theme_item_list_padding_start_end)
                .toInt()
        itemGap =
            resourceActivity.resources.getDimension(R.dimen.wp_detail_preview_item_extend_normal_gap)
                .toInt()
        // The decoration keeps this adapter and reads edgePadding and itemGap from it on each
        // layout pass.
        itemDecoration = PreviewItemDecoration(this)

    }

    override fun getItemCount(): Int {
        // Index 0 of items is never shown, so the count is size minus one, raised to at least 2: 5
        // URLs give 4 items, while 3, 1 or 0 URLs all give 2.
        val result = items.size - 1
        return if (2 >= result) {
            2
        } else result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preViewHolder = holder as PreviewViewHolder
        val binding = preViewHolder.binding

        // Params are rewritten on every bind so recycled views always take the adapter's fixed
        // size; a view without params gets new RecyclerView.LayoutParams.
        var params = binding!!.root.layoutParams
        val height = itemHeight
        val width = itemWidth
        if (params == null) {
            params = RecyclerView.LayoutParams(width, height)
        } else {
            params.width = width
            params.height = height
        }
        binding!!.root.layoutParams = params

        val imageIndex = position + 1
        val previewImages = items
        val previewCount = previewImages.size
        val imageLoader = binding!!.previewImage
        // Positions that exist only because of the minimum count of two have no URL and show just
        // a PlaceholderDrawable.
        if (imageIndex >= previewCount) {

            val placeholderDrawable = PlaceholderDrawable(holder.binding!!.previewImage)
            imageLoader.setImageDrawable(placeholderDrawable)

        } else {
            val previewUrl: String = previewImages[imageIndex]

            // Glide is tied to the activity's lifecycle and shows a placeholder until the image
            // arrives.
            Glide.with(activity).load(previewUrl)
                .placeholder(PlaceholderDrawable(holder.binding!!.previewImage))
                .into(holder.binding!!.previewImage)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val binding =
            DataBindingUtil.inflate<ThemePreItemBinding>(inflater, R.layout.theme_pre_item, parent, false)
        // The holder keeps the binding so onBindViewHolder reaches previewImage without a view
        // lookup.
        val holder = PreviewViewHolder(binding!!.root)
        holder.binding = binding
        return holder
    }
}
