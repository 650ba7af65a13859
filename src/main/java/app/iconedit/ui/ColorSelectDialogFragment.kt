/*
 * Shows a dialog for one color slot of a ColorInfo, picked by index, which is either set to a
 * fixed color through a picker and hex field or left to its source. The caller must set colorInfo,
 * index and onColorChangeListener before the view is created. onCreateView reads the slot's source
 * and hex code to set up the radio group and the picker. CheckedChangeHandler writes the source
 * when the radio choice changes, and onColorChanged writes the new hex code. Every change, and
 * closing the dialog, calls onColorChangeListener.
 */
package app.iconedit.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView
import com.extra.preferencelib.preferences.colorpicker.OnColorChangedListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.galnerel.edit.studio.bean.ColorInfo
import com.model.s10.launcher.R
import databinding.LibColorSelectFragmentLayoutBinding
import java.util.Locale

class ColorSelectDialogFragment : DialogFragment(), OnColorChangedListener,
    View.OnClickListener {
    lateinit var binding: LibColorSelectFragmentLayoutBinding
    lateinit var hexValue: EditText
    lateinit var newColorPanel: ColorPickerPanelView
    lateinit var oldColorPanel: ColorPickerPanelView
    lateinit var colorInfo: ColorInfo
    lateinit var onColorChangeListener: Function0<*>
    var index = 0
    /**
     * Text color the hex field had when the view was created; it is -1 until then.
     */
    var defaultTextColor = -1
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off the dim behind the dialog and replaces the window background with a filled
        // shape with rounded corners.
        if (dialog.window != null) {
            dialog.window?.setDimAmount(0.0f)
            val drawable = MaterialShapeDrawable()
            // The corner radius is 24 dp converted with the system density and cut to whole
            // pixels, e.g. density 2.75 gives 66 px.
            val radius = 24 * Resources.getSystem().displayMetrics.density
            drawable.setCornerSize(AbsoluteCornerSize(radius.toInt().toFloat()))
            drawable.setFillColor(ColorStateList.valueOf(-13619152))
            dialog.window?.setBackgroundDrawable(drawable)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LibColorSelectFragmentLayoutBinding.inflate(inflater, container, false)


        // A slot whose source is the string normal is treated like FIXED and opens with the picker
        // shown.
        if (colorInfo.colorSource[index] == ColorInfo.FIXED || colorInfo.colorSource[index] == "normal") {
            binding.colorPickerContainer.visibility = View.VISIBLE
            binding.colorSourceGroup.check(R.id.fixed)
        } else {
            binding.colorPickerContainer.visibility = View.INVISIBLE
            binding.colorSourceGroup.check(R.id.source)
        }
        // The listener is attached only after the initial check, so setting up the view neither
        // writes colorSource nor calls onColorChangeListener.
        binding.colorSourceGroup.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))


        val colorPickerView =
            binding.colorPickerContainer.findViewById<ColorPickerView>(R.id.color_picker_view)!!
        oldColorPanel = binding.colorPickerContainer.findViewById<ColorPickerPanelView>(R.id.old_color_panel)!!
        newColorPanel = binding.colorPickerContainer.findViewById<ColorPickerPanelView>(R.id.new_color_panel)!!
        val oldHexValue = binding.colorPickerContainer.findViewById<EditText>(R.id.hex_val)!!
        hexValue = oldHexValue
        hexValue.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        defaultTextColor = hexValue.getTextColors().getDefaultColor()
        hexValue.visibility = View.VISIBLE
        hexValue.setOnEditorActionListener(
            ThemeTabListener(this, colorPickerView)
        )
        // setup runs before the picker gets its first color below.
        colorPickerView.setup()
        // Nine characters fit a # and eight hex digits, the form that onColorChanged writes.
        hexValue.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(9)))
        newColorPanel.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        colorPickerView.onColorChangedListener = this
        // Color.parseColor throws IllegalArgumentException if the stored hex code is not a color
        // string it accepts.
        val color = Color.parseColor(colorInfo.hexCode[index])
        oldColorPanel.setColor(color)
        colorPickerView.setColor(color, true)


        return binding.root
    }


    /**
     * Both the new color panel and the close button land here, so either one closes the dialog and
     * notifies the caller.
     */
    override fun onClick(v: View) {
        dismiss()
        onColorChangeListener.invoke()
    }

    override fun onColorChanged(color: Int) {
        // The int is written as eight lowercase hex digits with alpha first, e.g. -1 becomes
        // #ffffffff, and the field shows the same text in upper case, #FFFFFFFF.
        colorInfo.hexCode[index] = String.format("#%08x", color)
        newColorPanel.setColor(color)
        var hexText = String.format("#%08x", color)
        hexText = hexText.uppercase(Locale.getDefault())
        hexValue.setText(hexText)
        // Restores the text color captured in onCreateView.
        hexValue.setTextColor(defaultTextColor)
        onColorChangeListener.invoke()
    }
}
