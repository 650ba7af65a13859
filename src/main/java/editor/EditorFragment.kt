package editor

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.iconedit.ui.IconConfigFragment
import app.iconedit.ui.OptionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.IconConfig

/**
 * One tab of the icon editor (logo, background or global effects): a row of menu items, one of
 * which is selected at a time, over the config being edited (state).
 */
open class EditorFragment : IconConfigFragment() {
    /** The icon config that this tab edits (the config that the state collector hands over); null until one is loaded. */
    var state: IconConfig?
        get() = config
        set(value) {
            config = value
        }

    private val menuItems = ArrayList<EditorMenuItem>()

    /** The index of the chosen menu item, -1 before any is chosen. */
    var selectedIndex = -1
        private set

    private var list: RecyclerView? = null

    fun setMenuItems(menuItems: List<EditorMenuItem>) {
        this.menuItems.clear()
        this.menuItems.addAll(menuItems)
        if (selectedIndex >= this.menuItems.size) selectedIndex = -1
        list?.adapter?.notifyDataSetChanged()
    }

    fun getMenuItems(): List<EditorMenuItem> = menuItems

    /** Chooses the item at index (out-of-range indexes are ignored): its sheet opens over the config. */
    open fun selectItem(index: Int) {
        if (index < 0 || index >= menuItems.size) return
        selectedIndex = index
        list?.adapter?.notifyDataSetChanged()
        openSheet(OptionEvent(menuItems[index].label, menuItems[index].iconRes))
    }

    /**
     * The tab's option handler of the first commit (the logo's IconOptionFragment, the
     * background's EffectSheetFragment), or null for a tab that opens its sheets itself.
     */
    protected open fun newOptionHandler(): IconConfigFragment? = null

    /**
     * Opens the sheet of the chosen item: the option handler, kept as a child without a view,
     * is handed this tab's config and the item, and shows its sheet.
     */
    protected open fun openSheet(event: OptionEvent) {
        val fragments = childFragmentManager
        val handler = fragments.findFragmentByTag(OPTIONS_TAG) as IconConfigFragment?
            ?: (newOptionHandler() ?: return).also { fragments.beginTransaction().add(it, OPTIONS_TAG).commitNow() }
        handler.config = config
        handler.optionHandler?.onOption(event)
        handler.optionHandler?.onOptionSelected(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recycler = RecyclerView(inflater.context)
        recycler.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = MenuAdapter()
        list = recycler
        return recycler
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    private companion object {
        const val OPTIONS_TAG = "options"
    }

    private class MenuHolder(view: LinearLayout, val icon: ImageView, val label: TextView) :
        RecyclerView.ViewHolder(view)

    private inner class MenuAdapter : RecyclerView.Adapter<MenuHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.VERTICAL
            row.gravity = Gravity.CENTER
            val icon = ImageView(parent.context)
            val label = TextView(parent.context)
            label.gravity = Gravity.CENTER
            row.addView(icon)
            row.addView(label)
            return MenuHolder(row, icon, label)
        }

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            val item = menuItems[position]
            holder.icon.setImageResource(item.iconRes)
            holder.label.text = item.label
            holder.itemView.isSelected = position == selectedIndex
            holder.label.setTextColor(if (position == selectedIndex) Color.WHITE else Color.GRAY)
            holder.itemView.setOnClickListener { selectItem(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = menuItems.size
    }
}
