package dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The live-effect editor's bottom settings sheet (app.dispatch.DispatchClickListener kind 15 shows
 * it). Nothing sets up kind 15 and no file tells what the sheet holds, so it is the plain sheet.
 */
public class BottomConfigDialog extends BottomSheetDialogFragment {
}
