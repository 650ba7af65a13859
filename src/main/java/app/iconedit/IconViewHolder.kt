package app.iconedit

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemIconConfigBinding

/** A row of the icon-studio pack list: its binding, and the adapter that built it. */
class IconViewHolder(val adapter: IconConfigAdapter, val binding: ItemIconConfigBinding) :
    RecyclerView.ViewHolder(binding.root)
