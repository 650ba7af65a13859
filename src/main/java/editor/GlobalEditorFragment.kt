package editor

/** The icon editor's tab that edits the effects over the whole icon. */
class GlobalEditorFragment : EditorFragment()
