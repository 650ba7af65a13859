package app.feed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The theme tab's sort dialog: the chosen row's sort code (values at the same index) is stored as
 * "theme_latest_sort" in the store's preferences, which the latest-themes list sorts by, and the
 * dialog closes.
 */
class ThemeSortListener(
    private val values: IntArray,
    private val kind: Int,
    private val activity: Activity,
    private val fragment: Fragment?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which in values.indices) {
            activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit()
                .putInt("theme_latest_sort", values[which]).apply()
        }
        dialog?.dismiss()
    }
}
