/*
 * Turns a switch on the decoration sheet into a decoration setting and saves the configuration
 * after each change. Mode 0 stores displaymode as 1 or 0, and any other mode sets or clears bit
 * 0x100 of the decoration's target.
 */
package app.iconedit.ui

import android.widget.CompoundButton
import app.config.ConfigStore

class OptionCheckListener(val fragment: DecorationConfigFragment, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.decoration.displaymode = if (isChecked) 1 else 0
                ConfigStore.onConfigChanged(fragment.requireContext())
            }

            else -> {
                // Only bit 0x100 changes; for example, 0x001 becomes 0x101 when checked. The
                // decoration list is then redrawn.
                fragment.decoration.target = if (isChecked) fragment.decoration.target or 0x100 else fragment.decoration.target and 0x100.inv()
                ConfigStore.onConfigChanged(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
