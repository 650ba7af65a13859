/*
 * Shows each entry of owner.shapes as a PathView in a square cell sized from the display. A click
 * reports the cell's position, together with the number 1, back to the ShapeConfigFragment.
 */
package app.iconedit.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.PositionClickListener
import com.galnerel.edit.studio.views.PathView
import com.model.s10.launcher.R

class ShapePathAdapter(val owner: ShapeConfigFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return owner.shapes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val pathView = LayoutInflater.from(owner.context)
            .inflate(R.layout.lib_shape_edit_item, parent, false) as PathView

        // square cells, a quarter of the smaller screen side
        val layoutParams = pathView.layoutParams
        // This evaluates to 1.0, so the full display width and height are used.
        val minScreenSize = 100 * 0.01f
        var width = (Resources.getSystem().displayMetrics.widthPixels * minScreenSize).toInt()
        var height = (Resources.getSystem().displayMetrics.heightPixels * minScreenSize).toInt()
        // For example, on a 1080 by 2340 display the smaller side is 1080, giving cells of 270
        // pixels.
        width = if (width > height) height else width
        layoutParams.width = width / 4
        // The height copies the width that was just set, which makes each cell square.
        pathView.layoutParams.height = pathView.layoutParams.width
        val shapeHolder = ShapeHolder(pathView)
        shapeHolder.containerView = pathView
        return shapeHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val shapeHolder = holder as ShapeHolder
        val shape = owner.shapes[i].path.getPath()

        val pathView = shapeHolder.containerView
        pathView.path = shape
        // cache is reset to null on every bind, before invalidate requests a redraw with the new
        // path.
        pathView.cache = null
        pathView.invalidate()
        pathView.setOnClickListener(PositionClickListener(i, 1, owner))
    }
}
