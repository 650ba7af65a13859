package app.iconedit.ui

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A cell of the decoration image list: a single image. */
class ContentDescriptionDelegate(@JvmField val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
