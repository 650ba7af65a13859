/*
 * Spaces a two-column grid of 120 dp items so the outer margins and the column gap are equal
 * thirds of the free width.
 */
package app.folder

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val mExpandData: ArrayList<*>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemWidth = (120 * Resources.getSystem().displayMetrics.density).toInt()
        // At width 1080 px and density 3, itemWidth is 360 and itemPadding is 120. The right
        // column gets spacing 540-360-120=60, so its left offset is 60 and items start at 120 and
        // 600.
        val itemPadding: Int = (parent.measuredWidth - itemWidth * 2) / 3
        // Items in the right column are shifted so the two columns sit evenly across the width
        val layoutSpacing: Int = (parent.measuredWidth / 2 - itemWidth - itemPadding) * (parent.getChildAdapterPosition(view) % 2)
        outRect.left = itemPadding - layoutSpacing
        val indexInRow: Int = parent.getChildAdapterPosition(view)
        if (indexInRow < 2) {
            outRect.top = itemPadding
        } else {
            outRect.top = itemPadding / 2
        }
        if (indexInRow > mExpandData.size - 2) {
            outRect.bottom = itemPadding
        } else {
            outRect.bottom = itemPadding / 2
        }
    }
}
