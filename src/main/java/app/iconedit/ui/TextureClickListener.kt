package app.iconedit.ui

import android.graphics.Color
import android.view.View

/**
 * The texture sheet's fill colour controls. Kind 0 (the "open" text): the colour sheet opens on
 * the texture's fill. Kind 1 (the colour button): the colour dialog opens on its first colour, and
 * the button shows the colour picked.
 */
class TextureClickListener(val fragment: TextureFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fill = fragment.texture.fill
        if (kind == 1) {
            val dialog = ColorSelectDialogFragment()
            dialog.index = 0
            dialog.colorInfo = fill
            dialog.onColorChangeListener = {
                fragment.binding.btnFillColor.setBackgroundColor(Color.parseColor(fill.hexCode[0]))
            }
            dialog.show(fragment.childFragmentManager, "ColorSelectFragment")
        } else {
            val sheet = ColorEditSheet()
            sheet.colorInfo = fill
            sheet.show(fragment.childFragmentManager, "ColorEditBottomSheetFragment")
        }
    }
}
