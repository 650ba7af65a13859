package app.iconedit.ui

import android.app.ProgressDialog
import com.galnerel.edit.studio.MainActivity

/**
 * Must run on the main thread. The new state copies every field and replaces only iconPack.
 */
fun applyIconPackTask(progressDialog: ProgressDialog, that: LogoEditSheet, iconPackName: String) {
    progressDialog.dismiss()
    (that.context as MainActivity).iconConfigState.tryEmit((that.context as MainActivity).iconConfigState.value!!.copy(
        iconPack = iconPackName
    ))
}
