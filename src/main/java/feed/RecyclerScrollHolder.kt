package feed

import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.WallpaperDetailHeadBehavior
import kotlin.math.max
import kotlin.math.min

/**
 * The wallpaper detail header's scroll listener on one list: the divider under the header is
 * inset by the common margin on each side while the list is at its top, and widens to the
 * header's full width over the first scrollHeightPx of scrolling. originalListener, when set, is
 * the list's listener from before, which gets every event too and is put back when the header
 * moves to another list.
 */
class RecyclerScrollHolder(
    @JvmField val behavior: WallpaperDetailHeadBehavior,
    target: RecyclerView,
) : RecyclerView.OnScrollListener() {
    @JvmField
    var recyclerView: RecyclerView? = target

    @JvmField
    var originalListener: RecyclerView.OnScrollListener? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        originalListener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        originalListener?.onScrolled(recyclerView, dx, dy)
        val divider = behavior.dividerView ?: return
        val params = behavior.dividerLayoutParams ?: return
        val fraction = if (behavior.scrollHeightPx > 0f) {
            min(1f, max(0f, recyclerView.computeVerticalScrollOffset() / behavior.scrollHeightPx))
        } else {
            1f
        }
        params.width = (behavior.appBarWidth - 2 * behavior.marginPx * (1f - fraction)).toInt()
        divider.layoutParams = params
    }
}
