package editor

/** One entry of an icon editor tab's menu: its label and icon. */
data class EditorMenuItem(val label: String, val iconRes: Int)
