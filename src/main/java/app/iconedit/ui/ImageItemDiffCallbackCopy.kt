/*
 * Same diff rule for OptionItem lists as used by TextureAdapter: rows match by name, and contents
 * match by equals.
 */
package app.iconedit.ui

import androidx.recyclerview.widget.DiffUtil

class ImageItemDiffCallbackCopy : DiffUtil.ItemCallback<OptionItem>() {
    override fun areContentsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem == newItem
    override fun areItemsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem.name == newItem.name
}
