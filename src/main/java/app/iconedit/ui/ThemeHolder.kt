package app.iconedit.ui

import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.DiffUtil

/** Tells the icon-pack file list which entries are the same file (by URI) and unchanged (name and date). */
class ThemeHolder : DiffUtil.ItemCallback<DocumentFile>() {
    override fun areItemsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean =
        oldItem.uri == newItem.uri

    override fun areContentsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean =
        oldItem.name == newItem.name && oldItem.lastModified() == newItem.lastModified()
}
