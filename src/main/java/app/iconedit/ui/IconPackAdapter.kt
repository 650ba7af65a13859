/*
 * Lists icon pack documents in a RecyclerView. Each row shows the file name without its last
 * extension and hands the tapped DocumentFile to a click callback. Items are supplied through
 * submitList, and ThemeHolder serves as the diff callback.
 */
package app.iconedit.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.model.s10.launcher.R

class IconPackAdapter(val callback: (DocumentFile) -> Unit) :
    ListAdapter<DocumentFile, RecyclerView.ViewHolder>(ThemeHolder()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates IconPackHolder.
        val holderitem = holder as IconPackHolder
        val item = getItem(position)
        // Only the last extension is removed: "pack.v2.zip" shows as "pack.v2", and a name with no
        // dot shows whole. A null name leaves the text null.
        holderitem.nameView.text = item.name?.substringBeforeLast('.')
        holderitem.itemView.setOnClickListener {
            holderitem.callback.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder is built with this adapter, and the click in onBindViewHolder goes through
        // the holder's callback.
        return IconPackHolder(
            this,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_iconpack, parent, false)
        )
    }
}
