/*
 * Lists the decorations of a DecorationConfigFragment and adds one extra add row at the end. Each
 * real row shows the decoration's picture, greyed out when the decoration is disabled. Only the
 * row at selectedIndex shows its selection marker and delete button. onItemSelected appends to the
 * same decorations list the adapter was given, makes the new entry the fragment's decoration, and
 * redraws every row.
 */
package app.iconedit.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration
import com.model.s.launcher.widget.ActionClickListener
import java.io.File
import java.util.ArrayList
import app.feed.ItemClickListener
import app.toolbox.ToolboxItemClickListener
import databinding.DecorationItemBinding

class DecorationAdapter(
    val fragment: DecorationConfigFragment, val context: Context,
    val decorations: ArrayList<Decoration>, val callback: (Int, Int) -> Unit, @JvmField val config: (Int) -> Unit,
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Starts at 0, so the first row is marked. With an empty list, position 0 is the add row, and
     * the add-row branch below hides its marker.
     */
    var selectedIndex = 0

    // The extra last position holds the add button.
    override fun getItemCount() = decorations.size + 1

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (position < decorations.size) {
            val decoration = decorations[position]
            // The picture is looked up first through the fragment's decorationPicker by name, then
            // as a file of that name under icon_studio/decoration in the app's external files
            // folder. If neither is found, the bitmap stays null and any picture left in a reused
            // holder is cleared.
            var bitmap = fragment.decorationPicker.loadDrawable(context.resources, context.packageName, decoration.name, null)?.toBitmap()
            if (bitmap == null) {
                val file = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/decoration/" + decoration.name)
                if (file.exists()) bitmap = BitmapFactory.decodeFile(file.absolutePath)
            }

            holder.binding.image.setImageBitmap(bitmap)
            // A saturation of 0 draws a disabled decoration in greys. The filter is cleared in the
            // other case because holders are reused.
            if (!decoration.enabled) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                holder.binding.image.colorFilter = ColorMatrixColorFilter(matrix)
            } else holder.binding.image.clearColorFilter()
        }

        holder.binding.selectionIndicator.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
        holder.binding.deleteButton.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE

        // On the add row these settings override the selection checks above. For example, with 3
        // decorations and selectedIndex 3, position 3 shows only the add button.
        if (position == decorations.size) {
            holder.binding.addButton.visibility = View.VISIBLE
            holder.binding.image.visibility = View.GONE
            holder.binding.deleteButton.visibility = View.GONE
            holder.binding.selectionIndicator.visibility = View.GONE

        } else {
            holder.binding.addButton.visibility = View.GONE
            holder.binding.image.visibility = View.VISIBLE
        }

        holder.binding.image.setOnClickListener(ItemClickListener(8, this, holder))
        holder.binding.addButton.setOnClickListener(ActionClickListener(5, this, holder))
        // The delete listener receives the position as it was when this row was bound.
        holder.binding.deleteButton.setOnClickListener(ToolboxItemClickListener(this, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(DecorationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /** The selected row under the name the add button's listener sets: selectedIndex. */
    var selectedPosition: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    /**
     * Told the row chosen through the add button (com.model.s.launcher.widget.ActionClickListener
     * kind 5): on the add row a new decoration (the next id, no picture yet) is appended and
     * becomes the one the sheet edits, as a tap on a row makes that row's; the list is redrawn.
     */
    val onItemSelected: (Int) -> Unit = { position ->
        if (position == decorations.size) {
            // The new id is one above the highest present, so it matches no existing id. For
            // example, ids 2 and 5 give 6, and an empty list gives 1.
            val added = Decoration(id = (decorations.maxOfOrNull { it.id } ?: 0L) + 1)
            decorations.add(added)
            fragment.decoration = added
        }
        notifyDataSetChanged()
    }
}
