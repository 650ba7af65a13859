package update

import adapter.ListAdapterHolder
import app.task.LongPressHandler
import iconpack.IconPackItem
import iconpack.IconPackOptions

/**
 * Posted to the icon-pack section's handler once a pack was applied (LongPressHandler kind 1): the
 * list shows [items], and the row that was selected before ([oldPosition]) is redrawn when the
 * applied pack sits in another row. The same steps as app.weather.ColorUpdateTask mode 1, for the
 * picker's own list and option types.
 */
class ItemRefreshTask(
    @JvmField val handler: LongPressHandler,
    @JvmField val holder: ListAdapterHolder,
    @JvmField val items: ArrayList<*>,
    @JvmField val item: IconPackItem,
    @JvmField val oldPosition: Int
) : Runnable {
    override fun run() {
        holder.sourceItems = items
        holder.adapter.notifyDataSetChanged()
        holder.items = items
        holder.adapter.notifyDataSetChanged()
        val options = handler.pendingPress as IconPackOptions
        val newPosition = options.packageNames.indexOf(item.packageName)
        if (oldPosition != newPosition) {
            options.adapter?.notifyItemChanged(oldPosition)
        }
    }
}
