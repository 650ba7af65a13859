package androidx.room.support

import android.os.Handler
import android.os.Looper
import app.feed.WallpaperDetailFragment
import com.galnerel.edit.studio.MainActivity
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.theme.store.ThemePreviewActivity

/**
 * A one-argument callback chosen by [kind], run against [target]; the argument is ignored where
 * a kind does not name it (a job's completion hands its cause, or null):
 * 4: the wallpaper detail's related wallpapers are filtered, so its list shows them (on the main
 * thread);
 * 8: the studio's app picker (app.iconedit.dialog.SelectDialog.selector) is done, so the editor
 * redraws its preview;
 * 11: the theme preview's bitmaps are loaded again, so its icon list shows them (main thread);
 * 13: a decoration of the colour-icon sheet was tapped (the argument), so the holder stores it.
 */
class c_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> {
                val fragment = target as WallpaperDetailFragment
                Handler(Looper.getMainLooper()).post { fragment.adapter.notifyDataSetChanged() }
            }
            8 -> (target as MainActivity).updatePreview(isComePkgCache = true)
            11 -> {
                val activity = target as ThemePreviewActivity
                activity.runOnUiThread { activity.adapter.notifyDataSetChanged() }
            }
            else -> (target as ColorIconEditBottomDialogFragment.DecorationViewHolder)
                .onDecorationSelected(p1 as ColorIconEditBottomDialogFragment.DecorationItem)
        }
    }
}
