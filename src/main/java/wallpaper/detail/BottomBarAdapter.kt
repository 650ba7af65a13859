/*
 * Supplies the bottom-bar action buttons for the wallpaper detail pager, one per entry in items.
 * Each holder is inflated from the bottom bar layout through data binding. Binding a holder sets
 * an ItemClickListener on its action button that carries this adapter, the position and the
 * holder.
 */
package wallpaper.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.WallpaperBottomBarBinding
import app.decorator.ItemClickListener
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.model.s10.launcher.R

class BottomBarAdapter(
    val activity: WallpaperDetailPagerActivity,
    val items: ArrayList<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var detailActivity: WallpaperDetailPagerActivity? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bar = holder as BottomBarViewHolder
        bar.binding.actionButton.setOnClickListener(
            ItemClickListener(
                this, position, bar,
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val binding: WallpaperBottomBarBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.wallpaper_preview_bottom_bar_layout,
                parent,
                false
            )
        val bar = BottomBarViewHolder(binding.root)
        // The binding is attached after the holder is built, and onBindViewHolder reads it from
        // the holder, so it must be set before any bind.
        bar.binding = binding
        return bar
    }
}
