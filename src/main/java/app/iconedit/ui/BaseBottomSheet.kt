package app.iconedit.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the icon editor's bottom sheets: each is shown over the editor and builds its own controls. */
open class BaseBottomSheet : BottomSheetDialogFragment()
