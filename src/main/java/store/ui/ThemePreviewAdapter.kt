/*
 * Fills a grid of theme previews and also builds the four-column layout manager and spacing
 * decoration for whoever attaches the adapter. onCreateViewHolder inflates the item layout through
 * data binding and stores the binding on a ThemePreviewHolder. onBindViewHolder then reads that
 * binding to size the cell and to set the title and image for the position.
 */
package store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemePreviewItemBinding
import com.welrovan.theme.store.ThemePreviewActivity
import com.model.s10.launcher.R

/**
 * Items come from the static ThemePreviewActivity.pendingPreviews. Changes to that list reach the grid
 * only through a notify call on this adapter.
 */
public class ThemePreviewAdapter(
    public val activity: ThemePreviewActivity,
    public val context: ThemePreviewActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * reverseLayout is true, so position 0 sits at the bottom and rows fill upward.
     */
    public val layoutManager: GridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, true)

    public val itemDecoration: ThemeGridSpacingDecoration =
        ThemeGridSpacingDecoration(activity)

    public override fun getItemCount(): Int {
        return ThemePreviewActivity.pendingPreviews.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ThemePreviewHolder.
        val holderCast = holder as ThemePreviewHolder
        val binding = holderCast.binding
        val itemView = holderCast.itemView
        val layoutParams = itemView.getLayoutParams()
        // Cells are square, 90% of the screen width over 4 columns, e.g. a 1080 px screen gives
        // 243 px.
        layoutParams.height = (activity.displayMetrics.widthPixels * 0.9 / 4).toInt()
        layoutParams.width = (activity.displayMetrics.widthPixels * 0.9 / 4).toInt()
        itemView.setLayoutParams(layoutParams)
        val title = binding.title
        val items = ThemePreviewActivity.pendingPreviews
        title.setText(items.get(position).iconName)
        val previewBitmap = ThemePreviewActivity.pendingPreviews.get(position)
            .effectBitmap
        // The effect bitmap is shown when present, otherwise the plain bitmap.
        if (previewBitmap != null) {
            binding.thumbnail.setImageBitmap(ThemePreviewActivity.pendingPreviews.get(position).effectBitmap)
        } else {
            binding.thumbnail.setImageBitmap(ThemePreviewActivity.pendingPreviews.get(position).bitmap)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterVal = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView adds the view itself.
        val themePreviewItemBinding = DataBindingUtil.inflate<ViewDataBinding>(inflaterVal, R.layout.theme_preview_item, parent, false) as ThemePreviewItemBinding
        val root = themePreviewItemBinding.getRoot()
        val viewHolder = ThemePreviewHolder(root)
        viewHolder.binding = themePreviewItemBinding
        return viewHolder
    }
}
