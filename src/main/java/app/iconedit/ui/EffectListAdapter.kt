/*
 * Lists owner.items of an IconConfigFragment. Each row is an EffectHolder showing the item's name
 * and icon resource. A click on a row is passed back to the owner together with that row's
 * position.
 */
package app.iconedit.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.iconedit.databinding.LibIconEditItemLayoutBinding
import app.listener.PositionClickListener

class EffectListAdapter(val owner: IconConfigFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return owner.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return EffectHolder(LibIconEditItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val effectHolder = holder as EffectHolder
        val binding = effectHolder.binding
        binding.nameText.text = owner.items[i].name
        binding.iconImage.setImageResource(owner.items[i].iconRes)
        // The listener captures the position i from bind time, along with the number 2 and the
        // owner.
        effectHolder.itemView.setOnClickListener(PositionClickListener(i, 2, owner))
    }
}
