package store.ui

import android.view.View
import com.welrovan.theme.store.ThemePreviewActivity

/**
 * The last step of applying a theme from its preview (kind 0), once the apply broadcasts, the
 * wallpaper and the settings are out: the loading view goes away and the preview closes.
 */
class ThemePreviewRunnable(
    private val activity: ThemePreviewActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.binding.loadingView?.visibility = View.GONE
        activity.finish()
    }
}
