package app.iconedit.ui

import android.view.View
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import com.model.s10.launcher.R

/** A row of the icon-pack file list: the pack's name, and the adapter's callback for a tap. */
class IconPackHolder(adapter: IconPackAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val nameView: TextView = itemView.findViewById<TextView>(R.id.title)!!

    @JvmField
    val callback: (DocumentFile) -> Unit = adapter.callback
}
