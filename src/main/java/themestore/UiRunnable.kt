package themestore

import app.ui.UiCallbackHandler
import com.welrovan.theme.store.ThemeApplyActivity

/**
 * A step that a UiCallbackHandler posts to the UI thread. [kind] 2: the theme-apply work called
 * back, so the theme-apply screen (the handler's ref) finishes applying and closes.
 */
class UiRunnable(@JvmField val handler: UiCallbackHandler, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (handler.ref as ThemeApplyActivity).finishApplying()
    }
}
