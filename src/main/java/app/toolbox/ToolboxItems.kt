package app.toolbox

import androidx.recyclerview.widget.RecyclerView
import databinding.ToolboxItemBinding

/** The toolbox's carousel items under the names that the feed's click listener uses. */
typealias ThemeItem = items.ThemeItem
typealias WallpaperItem2 = items.WallpaperItem2

/** A tool of the toolbox grid: its icon, the uri handed back as "toolbox_uri", and its title. */
class AppItem(@JvmField val appIcon: Int, @JvmField val uri: String, @JvmField val title: String)

/** An application that holds resources of the tools while the toolbox shows. */
interface ResourceListener

/** A cell of the toolbox grid. */
class ToolboxViewHolder(val binding: ToolboxItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val addView = binding.addView
    val addTool = binding.addTool
    val title = binding.title
}
