/*
 * Sets item spacing from the adapter's sizes: the first item gets edgePadding on its left, the
 * last gets it on its right, and every other side gets itemGap.
 */
package store.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PreviewItemDecoration(val adapter: ThemePreviewAdapter3) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A view with no adapter position yields -1, which falls through to the middle case and
        // gets itemGap on both sides.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = adapter.edgePadding
            outRect.right = adapter.itemGap
        } else if (position == adapter.itemCount - 1) {
            outRect.left = adapter.itemGap
            outRect.right = adapter.edgePadding
        } else {
            outRect.left = adapter.itemGap
            outRect.right = outRect.left
        }

        outRect.top = adapter.itemGap
        outRect.bottom = outRect.top
    }
}
