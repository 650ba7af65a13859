package app.iconedit.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the icon editor's bottom sheets: each is shown over the editor and builds its own controls. */
open class BaseBottomSheet : BottomSheetDialogFragment() {
    /** A slider of the sheet moved; when the user moved it, the editor redraws its preview. */
    fun onChanged(changed: Boolean) {
        if (changed) app.config.ConfigStore.onConfigChanged(requireContext())
    }
}
