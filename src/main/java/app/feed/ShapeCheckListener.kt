/*
 * When a shape option becomes checked, applies its named shape to the fragment's icon config. With
 * an empty name it clears the shape and, if the option carries an icon entry, switches to that
 * entry. It then updates the controls and preview, records the index and unchecks the previously
 * checked button, so only one option stays checked.
 */
package app.feed

import android.widget.CompoundButton
import app.ralrorel.IconHelper
import app.iconpack.IconPackLoader

class ShapeCheckListener(
    section: ColorSectionController,
    private val target: ShapeConfigFragment,
    private val baseIndex: Int,
    private val count: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecks are ignored, including the one this method causes on the previous button.
        if (isChecked) {
            val holder = button.tag as ContentDescriptionDelegate
            val shapeName = holder.shapeName
            if (shapeName.length > 0) {
                val shape = IconHelper.getShapeByName(shapeName)
                val iconConfig = target.config!!
                iconConfig.setIconShape(shape)
            } else {
                val iconConfig = target.config!!
                iconConfig.setIconShape(null)
                if (holder.iconEntry != null) {
                    val entry = holder.iconEntry!!
                    iconConfig.iconShape = null
                    iconConfig.currentEntry = entry
                    // indexOf gives -1 when the entry is not in entries.
                    iconConfig.iconThemeMatch = iconConfig.entries.indexOf(entry)
                    IconPackLoader.maskBounds.setEmpty()
                }
            }
            target.setControlsEnabled(shapeName)
            target.launchPreviewJob()
            // For example, baseIndex 4 and count 2 store 6.
            target.selectedIndex = baseIndex + count
            // The old button is unchecked before the new one is recorded, so at most one stays
            // checked.
            target.lastChecked?.setChecked(false)
            target.lastChecked = button
        }
    }
}
