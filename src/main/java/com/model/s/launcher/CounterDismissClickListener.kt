/*
 * Each click adds one to Launcher's static notice count, then dismisses the dialog.
 */
package com.model.s.launcher

import android.view.View
import com.model.s.launcher.dialog.MaterialDialog

class CounterDismissClickListener(private val dialog: MaterialDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        Launcher.setNoticeCount(Launcher.getNoticeCount() + 1)
        dialog.dismiss()
    }

}
