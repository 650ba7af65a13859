package androidx.room.support

import app.feed.WallpaperDetailFragment
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.launch

/**
 * Runs one of several single-argument callbacks, chosen by [kind], against [target]. Used as a
 * job's completion handler (its argument is the failure or null) and as a list's click callback.
 */
class c_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The related wallpapers have been filtered into the fragment's items (or the
            // filtering failed): the list shows them, on the fragment's main scope.
            4 -> {
                val fragment = target as WallpaperDetailFragment
                fragment.launch { fragment.adapter.notifyDataSetChanged() }
            }

            // The preview drawables have been worked out again: the icon list shows them.
            11 -> {
                val activity = target as ThemePreviewActivity
                activity.runOnUiThread { activity.adapter.notifyDataSetChanged() }
            }

            // A decoration picture was tapped: it is stored as the chosen one.
            13 -> (target as ColorIconEditBottomDialogFragment.DecorationViewHolder)
                .onDecorationSelected(p1 as ColorIconEditBottomDialogFragment.DecorationItem)

            // Kind 8 is the icon studio's SelectDialog.selector, which the dialog never calls.
            else -> Unit
        }
    }
}
