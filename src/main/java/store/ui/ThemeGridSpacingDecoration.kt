/*
 * Gives the items at layout positions 4 to 7 a 10 px top gap and a bottom gap of a tenth of the
 * screen width, e.g. 108 px on a 1080 px screen; other items keep the base class offsets.
 */
package store.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.ThemePreviewActivity

public class ThemeGridSpacingDecoration(
    private val activity: ThemePreviewActivity,
) : RecyclerView.ItemDecoration() {
    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        val segment = (activity.displayMetrics.widthPixels * 0.1).toInt()
        if (4 <= position && position < 8) {
            outRect.set(0, 10, 0, segment)
        }
    }
}
