package app.iconedit.ui

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView

/**
 * "Done" in the colour dialog's hex field: the keyboard closes and the typed colour ("#RRGGBB",
 * "#AARRGGBB", with or without "#") moves the picker, which reports it back to the dialog. Text
 * that is no colour turns the field red until a colour is picked.
 */
class ThemeTabListener(
    private val fragment: ColorSelectDialogFragment,
    private val picker: ColorPickerView,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        val text = v.text.toString()
        try {
            picker.setColor(Color.parseColor(if (text.startsWith("#")) text else "#$text"), true)
            fragment.hexValue.setTextColor(fragment.defaultTextColor)
        } catch (e: IllegalArgumentException) {
            fragment.hexValue.setTextColor(Color.RED)
        }
        return true
    }
}
