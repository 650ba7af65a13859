/*
 * Renders a preview bitmap for the currently loaded app using styleViewModel's renderPreview, then
 * sets it on the preview view on the UI thread.
 */
package app.iconedit

import com.galnerel.edit.studio.MainActivity

suspend fun previewLoadCoroutine(t: MainActivity) {
    // Does nothing when no app is loaded. While iconConfig is non-null, an empty layer list is
    // passed instead of layersState.
    t.loadedState.value?.let { app ->
        val icMan = t.styleViewModel.value
        val rawIcon = app.drawable
        val gIcResults = app.componentName

        // Render the preview icon
        val previewIcon =
            icMan.renderPreview(
                t,
                rawIcon,
                gIcResults,
                t.iconConfigState.value!!,
                if (t.iconConfig != null) ArrayList() else t.layersState.value,
            )

        t.runOnUiThread { t.getBinding().previewIcon.setImageBitmap(previewIcon) }
    }
}
