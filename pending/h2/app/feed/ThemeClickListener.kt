package app.feed

import android.view.View
import app.util3.LauncherUtils

/** The theme store's header buttons: kind 0 (categories) opens the categories page, kind 1 (search) the theme search. */
class ThemeClickListener(private val fragment: ThemeTabFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.selectTab(1)
        } else {
            LauncherUtils.openThemeSearch(fragment.requireContext(), "theme")
        }
    }
}
