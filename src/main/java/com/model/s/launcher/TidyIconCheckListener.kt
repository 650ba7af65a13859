/*
 * On each click, saves the checkbox's current checked state as the launcher's
 * tidy-icon-with-rarely setting.
 */
package com.model.s.launcher

import android.view.View
import android.widget.CheckBox

class TidyIconCheckListener(private val launcher: Launcher, private val tidyIconWithRarely: CheckBox) : View.OnClickListener {

    override fun onClick(view: View) {
        Launcher.setTidyIconWithRarely(launcher, tidyIconWithRarely.isChecked)
    }
}
