/*
 * Shows texture pictures as a grid of ImageViews fed by ListAdapter. Bundled drawables of the
 * item's name are tinted white, and other items are read from files under icon_studio/texture
 * without a tint. Each tile's tap listener is built from this adapter and its item, and
 * onItemSelected sends a chosen item and its index to the listener given at construction.
 */
package app.iconedit.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.room.c_2
import app.feed.ItemClickListener
import com.model.s10.launcher.R
import java.io.File

class TextureAdapter(val fragment: TextureConfigFragment, val listener: (OptionItem, Int) -> Unit) : ListAdapter<OptionItem, TextureItemHolder>(ImageItemDiffCallbackCopy()) {
    override fun onBindViewHolder(holder: TextureItemHolder, position: Int) {
        val path = getItem(position)
        // getIdentifier returns 0 when no drawable has this name, which selects the file branch.
        // The fragment must be attached here.
        val id = fragment.context!!.resources.getIdentifier(path.name, "drawable", fragment.requireContext().packageName)

        if (id != 0) {
            holder.imageView.setImageResource(id)
            holder.imageView.setColorFilter(Color.WHITE)
        } else {
            // Cleared because reused holders may still carry the white tint from a bundled
            // texture.
            holder.imageView.clearColorFilter()
            val file = File(fragment.requireContext().getExternalFilesDir(null)?.absolutePath + "/icon_studio/texture/" + path.name)
            // A missing file sets null so no stale picture stays in a reused view.
            holder.imageView.setImageBitmap(if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null)
        }

        holder.imageView.setOnClickListener(ItemClickListener(10, this, path))
    }

    /**
     * The item layout's root must be an ImageView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextureItemHolder = TextureItemHolder(LayoutInflater.from(fragment.context).inflate(R.layout.lib_texture_config_bottom_item, parent, false) as ImageView)

    /** The row last selected (-1 for none). */
    var selectedIndex = -1

    /** The texture at index goes to the listener, as a tap on its row does. */
    fun onItemSelected(index: Int) {
        // index must be within the current list, or getItem throws.
        listener.invoke(getItem(index), index)
    }
}
