package feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.ThemeFeedView

/**
 * Follows how far the theme feed has scrolled: the floating button hides while the list moves
 * down and comes back when it moves up or returns to the top.
 */
class ThemeScrollListener(private val feedView: ThemeFeedView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        feedView.scrolledDistance = maxOf(0, feedView.scrolledDistance + dy)
        feedView.floatingButton.visibility =
            if (dy > 0 && feedView.scrolledDistance > 0) View.GONE else View.VISIBLE
    }
}
