/*
 * Spaces frame thumbnails according to the adapter's layoutMode. In the grid modes it derives an
 * even gap from the parent width, item width and span count. It then shifts each cell left by an
 * offset based on its column, with 8 dp above and below. The horizontal mode gives the first item
 * a 16 dp left inset and every other item 8 dp.
 */
package app.landetia

import ads.parsing.BindingErrorMessages
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceDecoration(val frameAdapter: FrameThumbAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val columnCount = (parent.layoutManager as GridLayoutManager).spanCount
        val itemWidth = view.layoutParams.width
        val parentWidth = parent.measuredWidth
        // The spare width is split into columnCount + 1 gaps. A 1080-pixel parent with three
        // 291-pixel items gives (1080 - 873) / 4 = 51.
        val space = (parentWidth - itemWidth * columnCount) / (columnCount + 1)
        when (frameAdapter.layoutMode) {
            FrameThumbAdapter.LAYOUT_MODE_SMALL, 4, FrameThumbAdapter.LAYOUT_MODE_LARGE -> {
                val column = itemPosition % columnCount
                outRect.left = BindingErrorMessages.columnOffset(itemWidth, space, column, space) - parentWidth / columnCount * column
                outRect.right = 0
                outRect.top = (8 * Resources.getSystem().displayMetrics.density).toInt()
                outRect.bottom = (8 * Resources.getSystem().displayMetrics.density).toInt()
            }
            FrameThumbAdapter.LAYOUT_MODE_HORIZONTAL -> {
                if (itemPosition == 0) {
                    outRect.left = (16 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    outRect.left = (8 * Resources.getSystem().displayMetrics.density).toInt()
                }
            }
        }
    }

}
