/*
 * Turns a switch on the texture sheet into a texture setting and saves the configuration after
 * each change. Mode 0 sets enabled, mode 1 sets randomRotation, and any other mode sets or clears
 * bit 0x100 of the target.
 */
package app.iconedit.ui

import android.widget.CompoundButton
import app.config.ConfigStore

class TextureToggleListener(val fragment: TextureConfigFragment, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.texture.enabled = isChecked
                ConfigStore.onConfigChanged(fragment.requireContext())
            }

            1 -> {
                fragment.texture.randomRotation = isChecked
                ConfigStore.onConfigChanged(fragment.requireContext())
            }

            else -> {
                // Only bit 0x100 changes; for example, 0x001 becomes 0x101 when checked and goes
                // back to 0x001 when unchecked.
                fragment.texture.target = if (isChecked) fragment.texture.target or 0x100 else fragment.texture.target and 0x100.inv()
                ConfigStore.onConfigChanged(fragment.requireContext())
            }
        }
    }
}
