/*
 * Handles a picked stroke color for the icon shape screen: stores it on the fragment's config,
 * turns auto-fit off and refreshes the preview.
 */
package app.feed

import app.colorpicker.OnColorSelectedListener

class ColorSelectListener(
    private val target: ShapeConfigFragment
) : OnColorSelectedListener {

    override fun onColorSelected(color: Int) {
        val fragment = target
        val iconConfig = fragment.config!!
        iconConfig.strokeColor = color
        iconConfig.strokeColorAutoFit = false
        fragment.launchPreviewJob()
    }
}
