/*
 * Shows an externally supplied recommend-section view inside a lightly dimmed bottom sheet.
 * recommendSection must be assigned before the sheet builds its view, or the lateinit access
 * throws.
 */
package app.launcher.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.wallpaper.picker.WallpaperRecommendSectionView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WallpaperRecommendSheet : BottomSheetDialogFragment() {

    lateinit var recommendSection: WallpaperRecommendSectionView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dim amount is 0.1 on a 0..1 scale.
        dialog.window?.setDimAmount(0.1f)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = recommendSection
        // Detach from previous parent if any
        val parent = view.parent
        // A view can have only one parent, so it is removed from any old parent. This lets the
        // same view be shown again without an IllegalStateException.
        if (parent != null) {
            (parent as ViewGroup).removeView(view)
        }
        return view
    }
}
