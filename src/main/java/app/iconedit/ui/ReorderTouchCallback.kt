/*
 * Lets the user drag decoration rows to reorder them, while keeping the trailing add row fixed.
 * Each accepted step of a drag swaps neighbouring entries, moves the row on screen and saves the
 * configuration, so a drag across three rows saves three times.
 */
package app.iconedit.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.galnerel.edit.studio.bean.Decoration
import java.util.ArrayList
import java.util.Collections

/**
 * Drag is allowed in all four directions, and the swipe directions are 0, so rows cannot be
 * swiped.
 */
class ReorderTouchCallback(val adapter: DecorationAdapter, val items: ArrayList<Decoration>, val fragment: DecorationConfigFragment) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // The last item is the add button and never moves.
        if (fromPosition == adapter.itemCount - 1 || toPosition == adapter.itemCount - 1) {
            return false
        }

        // The pair is swapped in the adapter's decorations list and then in items, using the same
        // two indices.
        Collections.swap(adapter.decorations, fromPosition, toPosition)
        Collections.swap(items, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)
        ConfigStore.onConfigChanged(fragment.requireContext())
        return true
    }

    /**
     * Nothing can be dropped onto the add row, which is always at itemCount - 1.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = target.adapterPosition != adapter.itemCount - 1
    /**
     * With no movement flags the add row cannot be picked up at all; every other row uses the drag
     * directions set in the constructor.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = if (viewHolder.bindingAdapterPosition == adapter.itemCount - 1) makeMovementFlags(0, 0) else super.getMovementFlags(recyclerView, viewHolder)
    /**
     * Never called for a swipe, because no swipe direction is enabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
