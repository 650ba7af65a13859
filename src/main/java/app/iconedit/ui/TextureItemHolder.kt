package app.iconedit.ui

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A cell of the texture list: a single image. */
class TextureItemHolder(@JvmField val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

/** The texture list's cell under the name that the click listener uses. */
typealias TextureItemViewHolder = TextureItemHolder
