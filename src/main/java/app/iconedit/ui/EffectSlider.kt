package app.iconedit.ui

import android.graphics.Color
import android.view.View

/**
 * The decoration sheet's fill colour controls. Kind 0 (the action button): the colour sheet opens
 * on the decoration's fill. Kind 1 (the colour swatch): the colour dialog opens on its first
 * colour, and the swatch shows the colour picked.
 */
class EffectSlider(val fragment: DecorationConfigFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fill = fragment.decoration.fill
        if (kind == 1) {
            val dialog = ColorSelectDialogFragment()
            dialog.index = 0
            dialog.colorInfo = fill
            dialog.onColorChangeListener = {
                fragment.binding.fillColorView.setBackgroundColor(Color.parseColor(fill.hexCode[0]))
            }
            dialog.show(fragment.childFragmentManager, "ColorSelectFragment")
        } else {
            val sheet = ColorEditSheet()
            sheet.colorInfo = fill
            sheet.show(fragment.childFragmentManager, "ColorEditBottomSheetFragment")
        }
    }
}
