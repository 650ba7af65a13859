/*
 * Binds a list of AppItem entries to one data-bound row layout in a RecyclerView, resetting each
 * recycled row and attaching a click listener tied to its position.
 */
package app.toolbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.toolboxlib.ToolboxActivity
import com.model.s10.launcher.R
import databinding.ToolboxItemBinding

class ToolboxAdapter(val activity: ToolboxActivity, val itemList: ArrayList<AppItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // All items share one layout
        itemList[position]
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ToolboxViewHolder
        // Holders are reused, so bind clears added children and resets both visibilities before
        // filling the row.
        viewHolder.addView.removeAllViews()
        val title = itemList[position].title
        viewHolder.title.text = title
        viewHolder.addTool.visibility = View.VISIBLE
        viewHolder.addView.visibility = View.GONE

        when {
            // appIcon above 0 is used as a drawable resource; 0 or less clears the image so a
            // recycled row shows no stale icon.
            itemList[position].appIcon > 0 -> viewHolder.addTool.setImageResource(itemList[position].appIcon)
            else -> {
                viewHolder.addTool.setImageBitmap(null)
            }
        }

        (viewHolder.title.parent as View).setOnClickListener(ToolboxItemClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val dataBinding = DataBindingUtil.inflate<ToolboxItemBinding>(
            LayoutInflater.from(parent.context), R.layout.toolbox_item_view,
            parent, false
        )
        return ToolboxViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
