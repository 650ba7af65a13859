package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A wallpaper feed cell; the adapter keeps the cell's binding on it. */
class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var binding: ViewBinding? = null
}
