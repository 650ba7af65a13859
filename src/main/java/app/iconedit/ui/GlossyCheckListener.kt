/*
 * Switch listener for GlossyConfigFragment. Index 0 writes glossy.enabled, and any other index
 * sets or clears bit 256 of glossy.target. Every change calls Analytics.notifyConfigChanged.
 */
package app.iconedit.ui

import android.widget.CompoundButton
import app.ralrorel.Analytics

class GlossyCheckListener(val fragment: GlossyConfigFragment, val index: Int):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        when (index) {
            0 -> {
                fragment.glossy.enabled = z
                Analytics.notifyConfigChanged(fragment.requireContext())
            }
            else ->run{
                // Only bit 256 changes. For example, target 1 becomes 257 when checked and returns
                // to 1 when unchecked.
                fragment.glossy.target = if (z) fragment.glossy.target or 256 else fragment.glossy.target and 256.inv()
                Analytics.notifyConfigChanged(fragment.requireContext())
            }

        }

    }
}
