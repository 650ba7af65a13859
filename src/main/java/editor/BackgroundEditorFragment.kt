package editor

/** The icon editor's tab that edits the background plate. */
class BackgroundEditorFragment : EditorFragment()
