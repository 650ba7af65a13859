/*
 * Shows the fragment's decoration pictures as a grid of ImageViews fed by ListAdapter. Each
 * picture is taken from a bundled drawable of the item's name, or else from a file under
 * icon_studio/decoration. Every picture gets a tap listener built from this adapter and its item,
 * and onItemClick exposes the listener passed in.
 */
package app.iconedit.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.model.s.launcher.widget.ActionClickListener
import com.model.s10.launcher.R
import java.io.File

class ImageListAdapter(
    val fragment: DecorationConfigFragment,
    val listener: DecorationListener
) : ListAdapter<OptionItem, ContentDescriptionDelegate>(ImageItemDiffCallback()) {

    override fun onBindViewHolder(holder: ContentDescriptionDelegate, position: Int) {
        val path = getItem(position)
        // getIdentifier returns 0 when no drawable has this name, which selects the file fallback.
        // The fragment must be attached here, because both context!! and requireContext throw
        // otherwise.
        val id = fragment.context!!.resources.getIdentifier(path.name, "drawable", fragment.requireContext().packageName)

        if (id != 0) holder.imageView.setImageResource(id) else {
            val file = File(fragment.requireContext().getExternalFilesDir(null)?.absolutePath + "/icon_studio/decoration/" + path.name)
            // A missing file clears the image so a reused view shows no stale picture.
            if (file.exists()) holder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            else holder.imageView.setImageDrawable(null)
        }

        holder.imageView.setOnClickListener(ActionClickListener(4, this, path))
    }

    /**
     * The item layout's root must be an ImageView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentDescriptionDelegate = ContentDescriptionDelegate(LayoutInflater.from(fragment.context).inflate(R.layout.lib_texture_config_bottom_item, parent, false) as ImageView)

    /** The listener under the name a picture's tap (com.model.s.launcher.widget.ActionClickListener kind 4) calls it. */
    val onItemClick: DecorationListener
        get() = listener
}
