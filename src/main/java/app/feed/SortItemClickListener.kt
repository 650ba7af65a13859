package app.feed

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog

/**
 * A row of the live-wallpaper sort dialog: the row's sort value (sortValues[position]) is stored
 * as the live-wallpaper sort, the loaded wallpapers are shown in that order, and the dialog closes.
 */
class SortItemClickListener(
    private val sortValues: IntArray,
    private val fragment: LiveWallpaperTabFragment,
    private val dialog: AlertDialog,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val mode = sortValues[position]
        fragment.requireContext().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit()
            .putInt("live_wallpaper_sort", mode).apply()
        LiveWallpaperTabFragment.sortWallpapers(fragment, fragment.wallpaperItems, mode)
        dialog.dismiss()
    }
}
