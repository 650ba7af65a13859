package app.iconedit.ui

import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.views.PathView

/** A cell of the shape grid: the view that draws the shape's outline. */
class ShapeHolder(@JvmField var containerView: PathView) : RecyclerView.ViewHolder(containerView)
