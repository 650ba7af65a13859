package app.feed

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** One wallpaper of the feed; the adapter stores the item's binding on it when it creates it. */
class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var binding: ViewDataBinding? = null
}
