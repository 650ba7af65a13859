package app.iconedit.ui

import androidx.documentfile.provider.DocumentFile

/** An icon-pack file choice: the callback is told the file that was tapped. */
class IconPackEditItem_2(@JvmField val callback: (DocumentFile) -> Unit)
