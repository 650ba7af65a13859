package app.launcher.ui

import android.app.Dialog
import android.content.Context

/**
 * The backup dialog: its confirm button (ClickRouter kind 1) marks it confirmed, tells
 * [listener] that choice 1 was taken and closes it.
 */
class BackupDialogListener(context: Context, val listener: OnSelectedListener) : Dialog(context) {
    /** Told which choice the user took. */
    fun interface OnSelectedListener {
        fun onSelected(which: Int)
    }

    @JvmField
    var confirmed = false
}
