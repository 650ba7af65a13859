package app.iconedit.ui

/** One file of the icon editor's assets (a texture, a font): its file name, and whether it is the one in use. */
data class AssetData(val fileName: String, val selected: Boolean = false)
