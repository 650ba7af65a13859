package app.feed

import android.view.View
import app.iconedit.ui.DecorationAdapter
import app.iconedit.ui.ItemViewHolder
import app.iconedit.ui.OptionItem
import app.iconedit.ui.TextureAdapter

/**
 * A tap on an item of an icon studio sheet's list. Kind 8: a decoration row (payload its holder)
 * becomes the selected decoration. Kind 10: a texture (payload its OptionItem) goes to the
 * texture adapter's listener with its position in the list.
 */
class ItemClickListener(val kind: Int, val adapter: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            8 -> {
                val decorations = adapter as DecorationAdapter
                val position = (payload as ItemViewHolder).bindingAdapterPosition
                decorations.selectedIndex = position
                decorations.fragment.decoration = decorations.decorations[position]
                decorations.notifyDataSetChanged()
            }
            else -> {
                val textures = adapter as TextureAdapter
                val item = payload as OptionItem
                textures.listener.invoke(item, textures.currentList.indexOf(item))
            }
        }
    }
}
