/*
 * A single FlowCollector whose behaviour depends on kind. Kind 0 pushes the emitted config into
 * every editor fragment. Kind 1 takes an app list, enables the next button and picks a default
 * app. Any other kind rebuilds the view pager adapter. The emitted value is cast to whatever type
 * that kind expects.
 */
package app.iconedit

import app.iconedit.ui.IconConfigFragment
import apps.AppInfo2 as AppInfo
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import drawable.AdaptiveDrawable
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Every entry in editorsState must be an IconConfigFragment, or the cast throws.
                val config = value as IconConfig?
                activity.editorsState.value.forEach { fragment ->
                    (fragment as IconConfigFragment).config = config
                }
            }

            1 -> {
                val apps = value as List<AppInfo>
                // An empty list disables the next button.
                activity.getBinding().nextButton.isEnabled = apps.isNotEmpty()
                val defaultApp =
                    apps.firstOrNull {
                        it.drawable is AdaptiveDrawable ||
                            it.componentName.toString() in activity.styleViewModel.value.getPackMap()
                    }
                // If no app qualifies, loadedState keeps its previous value.
                if (defaultApp != null) {
                    activity.loadedState.value = defaultApp
                }
            }

            else -> {
                val newData = value as List<*>
                // Each emission installs a new ThemeTabListener as the adapter.
                activity.getBinding().viewPager.adapter =
                    ThemeTabListener(
                        activity,
                        activity.supportFragmentManager,
                    )
            }
        }
    }
}
