package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Spacing of the wallpaper detail header's horizontal preview list: a small gap on both sides of
 * every item, and room enough before the first item and after the last one that each can be
 * snapped to the middle of the list.
 */
class WallpaperItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (4 * parent.resources.displayMetrics.density).toInt()
        outRect.left = gap
        outRect.right = gap
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val width = view.layoutParams?.width ?: 0
        val itemWidth = if (width > 0) width else view.measuredWidth
        val edge = max(gap, (parent.width - itemWidth) / 2)
        if (position == 0) {
            outRect.left = edge
        }
        if (position == state.itemCount - 1) {
            outRect.right = edge
        }
    }
}
