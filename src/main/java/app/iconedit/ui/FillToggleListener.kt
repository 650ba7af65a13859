/*
 * Turns a switch on the texture sheet into a texture setting and saves the configuration after
 * each change. Mode 0 sets fillColor, and any other mode sets or clears bit 1 of the texture's
 * target.
 */
package app.iconedit.ui

import android.widget.CompoundButton
import app.config.ConfigStore

class FillToggleListener(val fragment: TextureConfigFragment, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.texture.fillColor = isChecked
                ConfigStore.onConfigChanged(fragment.requireContext())
            }

            else -> {
                // Only bit 1 changes. For example, a target of 0x100 becomes 0x101 when checked
                // and returns to 0x100 when unchecked.
                fragment.texture.target = if (isChecked) fragment.texture.target or 1 else fragment.texture.target and 1.inv()
                ConfigStore.onConfigChanged(fragment.requireContext())
            }
        }
    }
}
