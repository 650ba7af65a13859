/*
 * A FlowCollector whose behaviour depends on kind. Kind 0 builds and initializes a new
 * IconPackManager for each non-null pack name. Kind 1 shows an emitted app's bitmap in the
 * preview. Other kinds store the value in a reference holder and then throw. target is cast to
 * whatever type each kind needs.
 */
package app.iconedit

import app.iconedit.pack.IconPackManager
import apps.AppInfo2 as AppInfo
import com.galnerel.edit.studio.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ValueCollector(
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null pack name ends the emission without changing anything.
                val packName = value as String? ?: return
                val thisRef = target as MainActivity
                val packManagerFlow = thisRef.iconPackManager
                val manager =
                    IconPackManager(thisRef).apply {
                        name = packName
                        // The title falls back to an empty string when no config is loaded.
                        title = thisRef.iconConfigFlow.value?.title ?: ""
                        initialize(thisRef)
                    }
                thisRef.refreshPreviewThrottled()
                packManagerFlow.value = manager
            }

            1 -> {
                val app = value as AppInfo?
                val thisRef = target as MainActivity
                val previousApp = thisRef.loadedState.value
                // An app without a bitmap leaves the preview unchanged and triggers no refresh.
                if (app?.bitmap != null) {
                    thisRef.getBinding().previewIcon.setImageBitmap(app.bitmap)
                    thisRef.refreshPreviewThrottled()
                }
            }

            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw, so the holder keeps it afterwards.
                throw oc.a_2(this)
            }
        }
    }
}
