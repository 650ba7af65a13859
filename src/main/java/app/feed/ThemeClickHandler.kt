/*
 * Answers two buttons on the theme tab. Action 0 opens a rounded single-choice dialog for the
 * theme sort order, and any other action value opens theme search.
 */
package app.feed

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.model.s10.launcher.R
import app.util3.LauncherUtils

class ThemeClickHandler(
    val fragment: ThemeTabFragment2,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = fragment.activity
                // With the fragment detached there is no activity, so the click does nothing.
                if (activity != null) {
                    val builder = MaterialAlertDialogBuilder(activity, R.style.Lib_M3_Light_Dialog)
                    builder.setTitle(R.string.theme_sort)
                    val values = intArrayOf(0, 1, 2, 3)
                    val items = activity.resources.getStringArray(R.array.theme_sort_array)
                    val preferences = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                    // The saved index, 0 when nothing was stored, decides which row of
                    // theme_sort_array starts checked.
                    val index = preferences.getInt("theme_latest_sort", 0)
                    val listener = ThemeSortListener(values, 0, activity, fragment)
                    builder.setSingleChoiceItems(items, index, listener)
                    val background = builder.background
                    // Corners are rounded only when the builder's background is a
                    // MaterialShapeDrawable; otherwise the dialog keeps its default shape.
                    if (background is MaterialShapeDrawable) {
                        background.setCornerSize(activity.resources.getDimension(R.dimen.round_corner_20))
                    }
                    builder.show()
                }
            }
            else -> {
                val context = fragment.requireContext()
                LauncherUtils.openThemeSearch(context, "theme")
            }
        }
    }

}
