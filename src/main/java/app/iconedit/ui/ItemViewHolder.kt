package app.iconedit.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.DecorationItemBinding

/** A cell of the decoration list: its binding (image, add and delete buttons, selection mark). */
class ItemViewHolder(@JvmField val binding: DecorationItemBinding) : RecyclerView.ViewHolder(binding.root)
