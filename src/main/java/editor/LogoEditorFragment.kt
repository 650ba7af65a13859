package editor

/** The icon editor's tab that edits the logo (the app's icon on the plate). */
class LogoEditorFragment : EditorFragment() {
    override fun newOptionHandler(): app.iconedit.ui.IconConfigFragment = app.iconedit.ui.IconOptionFragment()
}
