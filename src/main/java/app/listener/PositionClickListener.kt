package app.listener

import android.view.View
import app.config.ConfigStore
import app.iconedit.ui.IconConfigFragment
import app.iconedit.ui.ShapeConfigFragment
import app.ralrorel.IconHelper

/**
 * A tap on the cell at [position] of an icon studio list. Kind 1: the shape grid of the background
 * sheet, whose shape becomes the background's (by name) and the preview is redrawn. Kind 2: the
 * effect list of an editor tab, whose handler is told the effect chosen.
 */
class PositionClickListener(val position: Int, val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = owner as ShapeConfigFragment
                fragment.background.shape = IconHelper.getShapeName(fragment.shapes[position])
                ConfigStore.onConfigChanged(fragment.requireContext())
            }
            else -> {
                val fragment = owner as IconConfigFragment
                fragment.optionHandler?.onOptionSelected(fragment.items[position])
            }
        }
    }
}
