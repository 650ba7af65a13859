package androidx.activity

import android.graphics.Color
import app.iconedit.ui.ColorEditSheet
import app.ralrorel.Analytics

/**
 * Runs one of several no-argument callbacks, chosen by [kind], against [target].
 * 13: the colour dialog changed a colour sheet's second colour; its swatch shows the new colour.
 */
class a_2(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            13 -> {
                val sheet = target as ColorEditSheet
                // The dialog opened for the second colour (index 1) wrote hexCode[1].
                val color = Color.parseColor(sheet.colorInfo.hexCode[1])
                sheet.binding.secondColorView.setBackgroundColor(color)
                Analytics.report(sheet.requireContext())
            }
        }
        return Unit
    }
}
