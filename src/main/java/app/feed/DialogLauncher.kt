package app.feed

import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import com.welrovan.theme.store.config.ThemeConfigService
import kotlin.jvm.internal.Ref

/**
 * The test build's theme-folder spinner: the chosen folder is saved as "theme_test_theme_name"
 * (which the tab reads to preselect it) and, when it changed, the theme list is loaded again.
 */
class DialogLauncher(
    val fragment: ThemeTabFragment2,
    val holder: Ref.ObjectRef<Array<String>>,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val names = holder.element
        if (position < 0 || position >= names.size) return
        val context = fragment.context ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val name = names[position]
        if (name == prefs.getString("theme_test_theme_name", "Theme1")) return
        prefs.edit().putString("theme_test_theme_name", name).apply()
        ThemeConfigService.refreshConfig(context)
        fragment.latestView?.refresh()
        fragment.feedView?.loadData()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
