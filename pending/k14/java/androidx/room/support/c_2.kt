package androidx.room.support

import app.feed.WallpaperDetailFragment
import com.welrovan.theme.store.ThemePreviewActivity

/**
 * The completion handler that the store's background jobs hand to invokeOnCompletion; kind says
 * whose job ended. It may run on the job's own thread, so the list is redrawn on the main thread.
 *  - 4: WallpaperDetailFragment's tag filter has filled its related-wallpaper items.
 *  - 11: ThemePreviewActivity's preview icons have been drawn again (LoadPreviewBitmapsTask).
 * Other kinds (8 and 13, the icon studio's dialogs) are not written here. It takes any value, so it
 * serves both as a completion handler (the job's failure or null) and as a (value) -> result callback.
 */
class c_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                val fragment = target as WallpaperDetailFragment
                fragment.activity?.runOnUiThread { fragment.adapter.notifyDataSetChanged() }
            }
            11 -> {
                val activity = target as ThemePreviewActivity
                activity.runOnUiThread { activity.adapter.notifyDataSetChanged() }
            }
            else -> Unit
        }
    }
}
