/*
 * Turns a switch on the decoration sheet into a setting and saves the configuration after each
 * change. Mode 0 sets global.shuffle_decoration, and mode 1 sets the decoration's fillColor. Any
 * other mode sets or clears bit 1 of the decoration's target. Modes 0 and the last one also redraw
 * the decoration list.
 */
package app.iconedit.ui

import android.widget.CompoundButton
import app.config.ConfigStore

class ToggleCheckListener(val fragment: DecorationConfigFragment, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.global.shuffle_decoration = isChecked
                ConfigStore.onConfigChanged(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }

            1 -> {
                fragment.decoration.fillColor = isChecked
                ConfigStore.onConfigChanged(fragment.requireContext())
            }

            else -> {
                // Bit 1 is separate from the 0x100 bit that OptionCheckListener changes, so
                // neither switch alters the other's flag. For example, 0x100 becomes 0x101 here.
                fragment.decoration.target = if (isChecked) fragment.decoration.target or 1 else fragment.decoration.target and 1.inv()
                ConfigStore.onConfigChanged(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
