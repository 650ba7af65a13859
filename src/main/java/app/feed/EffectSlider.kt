package app.feed

import android.view.View
import com.liveeffectlib.colorpicker.ColorPickerDialog
import com.liveeffectlib.colorpicker.ColorPickerListener

/**
 * The icon-shape screen's buttons: kind 0 opens the colour picker for the icon stroke (a colour
 * picked goes to ColorSelectListener), kind 1 (confirm) closes the screen, as back does.
 */
class EffectSlider(private val fragment: ShapeConfigFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = ColorPickerDialog(fragment.requireContext(), fragment.config!!.strokeColor)
                val listener = ColorSelectListener(fragment)
                dialog.listener = ColorPickerListener { color -> listener.onColorSelected(color) }
                dialog.show()
            }
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
