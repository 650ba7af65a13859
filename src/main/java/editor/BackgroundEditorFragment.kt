package editor

/** The icon editor's tab that edits the background plate. */
class BackgroundEditorFragment : EditorFragment() {
    override fun newOptionHandler(): app.iconedit.ui.IconConfigFragment = app.iconedit.ui.EffectSheetFragment()
}
