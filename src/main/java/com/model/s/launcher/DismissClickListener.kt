/*
 * Dismisses its dialog on click; action stays readable from outside, and every value of action (0,
 * 1 or any other) takes a branch that dismisses.
 */
package com.model.s.launcher

import android.view.View
import com.model.s.launcher.dialog.MaterialDialog

class DismissClickListener : View.OnClickListener {
    val action: Int
    private val dialog: MaterialDialog

    constructor(dialog: MaterialDialog, action: Int) {
        this.dialog = dialog
        this.action = action
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.dismiss()

            1 -> dialog.dismiss()

            else -> dialog.dismiss()
        }
    }
}
