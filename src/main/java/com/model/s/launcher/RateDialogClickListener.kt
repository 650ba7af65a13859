/*
 * A view click listener for a MaterialDialog that calls LauncherSetting.rate with the held context
 * and then dismisses that dialog.
 */
package com.model.s.launcher

import android.content.Context
import android.view.View

import com.model.s.launcher.dialog.MaterialDialog

internal class RateDialogClickListener(private val mContext: Context, private val dialog: MaterialDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        LauncherSetting.rate(mContext)
        dialog.dismiss()
    }
}
