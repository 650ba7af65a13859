/*
 * Builds a bottom sheet entirely in code: a tab strip above a fixed-height frame that holds three
 * pages, where only the selected tab's page is visible. A click in the colour or shape grid goes
 * through its adapter's callback to store, which writes one key to private preferences. Each
 * adapter keeps its own selected position and rebinds the old and new cells. While refreshLing is
 * set, every adapter drops clicks. decorationHolder keeps the decoration page's progress bar and
 * list for code that fills in the decorations.
 */
package com.model.s.launcher.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.customization.model.decorator.IconMarkBean
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.lib.request.NodeBean

/**
 * The bottom sheet that edits the colour icons: three tabs, the icons' colour, their decoration
 * (pictures from the server's "dec" nodes, loaded into the decoration page) and their shape. A
 * choice is stored at once (preferences [PREF_NAME]); while the icons are redrawn (refreshLing)
 * further clicks are ignored.
 */
class ColorIconEditBottomDialogFragment : BottomSheetDialogFragment() {

    /** Set while the icons are redrawn after a change. */
    @JvmField
    var refreshLing = false

    /**
     * Assigned only in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var decorationHolder: DecorationViewHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = TabLayout(context)
        root.addView(tabs)
        val pages = FrameLayout(context)
        // The page frame is 280dp tall, converted to pixels by density and truncated; at density
        // 2.75 that is 770 px.
        root.addView(pages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (280 * context.resources.displayMetrics.density).toInt()))

        // Six columns, so the twelve COLORS fill two rows; a click stores the colour int under
        // KEY_COLOR.
        val colorList = grid(context, 6)
        colorList.adapter = ColorAdapter(this, COLORS) { color -> store { putInt(KEY_COLOR, color) } }
        // Four columns, so the six SHAPES fill a row of four and a row of two.
        val shapeList = grid(context, 4)
        shapeList.adapter = ShapeAdapter(this, SHAPES) { shape -> store { putString(KEY_SHAPE, shape) } }
        // A FrameLayout stacks the list and a centred progress bar, so the bar is drawn over the
        // list rather than beside it.
        val decorationPage = FrameLayout(context)
        val decorationList = grid(context, 4)
        decorationPage.addView(decorationList)
        val progress = ProgressBar(context)
        decorationPage.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        decorationHolder = DecorationViewHolder(this, decorationPage, progress, decorationList)

        // Page order must match TAB_TITLES by index (index 1 is the decoration page); a page
        // without a title at its index makes TAB_TITLES[index] throw.
        val pageViews = listOf<View>(colorList, decorationPage, shapeList)
        for ((index, page) in pageViews.withIndex()) {
            pages.addView(page)
            // TabLayout selects the first tab added, and the listener is attached only after the
            // loop, so that first selection fires no callback; the visibility is therefore set
            // here by hand.
            page.visibility = if (index == 0) View.VISIBLE else View.GONE
            tabs.addTab(tabs.newTab().setText(TAB_TITLES[index]))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Shows only the page whose index equals the tab's position and hides every other
                // page.
                for ((index, page) in pageViews.withIndex()) {
                    page.visibility = if (index == tab.position) View.VISIBLE else View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        return root
    }

    /**
     * Gives a grid with span columns and no adapter; the caller sets the adapter.
     */
    private fun grid(context: Context, span: Int): RecyclerView {
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, span)
        return list
    }

    /** Stores a choice; the icons are redrawn from the stored choices. */
    fun store(write: android.content.SharedPreferences.Editor.() -> Unit) {
        // When the fragment is detached there is no context, and the choice is dropped without
        // being written.
        val context = context ?: return
        // The flag is raised for this call only. commit writes synchronously, so the flag is
        // cleared again before store returns.
        refreshLing = true
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
        editor.write()
        editor.commit()
        refreshLing = false
    }

    /** A decoration picture: from the node named [name], the picture at [url]. */
    class DecorationItem(@JvmField val name: String?, @JvmField val url: String)

    /** The colour choices. */
    class ColorAdapter(
        val fragment: ColorIconEditBottomDialogFragment,
        val colors: List<Int>,
        val onColorClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
        /**
         * Starts at -1, so no cell shows the ring when the sheet opens, whatever choice is already
         * stored.
         */
        var selectedPosition = -1

        class ColorViewHolder(val swatch: View) : RecyclerView.ViewHolder(swatch)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
            ColorViewHolder(cell(parent.context))

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            /**
             * Each bind builds a fresh oval. The selected cell gets a 4 px blue stroke, in pixels,
             * not dp.
             */
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(colors[position])
            if (position == selectedPosition) dot.setStroke(4, 0xff2196f3.toInt())
            holder.swatch.background = dot
            holder.swatch.setOnClickListener {
                if (fragment.refreshLing) return@setOnClickListener
                // The holder's current adapter position is used, not the bound position, because
                // the holder may since have been rebound; NO_POSITION means it is no longer tied
                // to an item.
                val at = holder.adapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                val origin = selectedPosition
                selectedPosition = at
                // Both cells are rebound so the ring moves: with 2 selected, a click on 5 rebinds
                // 2 without the ring and 5 with it.
                notifyItemChanged(origin)
                notifyItemChanged(selectedPosition)
                onColorClick(colors[at])
            }
        }

        override fun getItemCount(): Int = colors.size
    }

    /** The shape choices, by name. */
    class ShapeAdapter(
        val fragment: ColorIconEditBottomDialogFragment,
        val shapes: List<String>,
        val onShapeClick: (String) -> Unit
    ) : RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>() {
        var selectedPosition = -1

        class ShapeViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
            val label = TextView(parent.context)
            label.gravity = android.view.Gravity.CENTER
            /**
             * Each label is at least 56dp tall. Its selected state is the only mark of the choice.
             */
            label.minHeight = (56 * parent.resources.displayMetrics.density).toInt()
            return ShapeViewHolder(label)
        }

        override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
            holder.label.text = shapes[position]
            holder.label.isSelected = position == selectedPosition
            holder.label.setOnClickListener {
                if (fragment.refreshLing) return@setOnClickListener
                val at = holder.adapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                val origin = selectedPosition
                selectedPosition = at
                notifyItemChanged(origin)
                notifyItemChanged(selectedPosition)
                // The shape's name string itself is what store writes under KEY_SHAPE.
                onShapeClick(shapes[at])
            }
        }

        override fun getItemCount(): Int = shapes.size
    }

    /**
     * The decoration pictures: every picture of every node, one cell each (flattenedItems). A
     * click hands the picture to onDecorationClick.
     */
    class DecorationAdapter(
        val fragment: ColorIconEditBottomDialogFragment,
        items: ArrayList<NodeBean<*>>,
        val onDecorationClick: (Any?) -> Any?
    ) : RecyclerView.Adapter<DecorationAdapter.DecorationViewHolder>() {
        var selectedPosition = -1
        val flattenedItems = ArrayList<DecorationItem>()

        init {
            // Flattens the nodes. A node whose resources are not an IconMarkBean, or whose data is
            // null, adds nothing. Nodes holding 3 and 2 urls give 5 cells, with positions 0 to 2
            // coming from the first node. The list is read once here, so later changes to items
            // are not seen.
            for (node in items) {
                val bean = node.resources as? IconMarkBean ?: continue
                bean.data?.forEach { flattenedItems.add(DecorationItem(node.name, it)) }
            }
        }

        class DecorationViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
            val image = ImageView(parent.context)
            /**
             * Cells fill the column width and are 64dp tall; the picture is scaled to fit inside
             * without cropping.
             */
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (64 * parent.resources.displayMetrics.density).toInt())
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return DecorationViewHolder(image)
        }

        override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
            // Glide loads the url on every bind; loading into a recycled ImageView replaces that
            // view's earlier request.
            Glide.with(holder.image).load(flattenedItems[position].url).into(holder.image)
            holder.image.isSelected = position == selectedPosition
            holder.image.setOnClickListener {
                if (fragment.refreshLing) return@setOnClickListener
                val at = holder.adapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                val origin = selectedPosition
                selectedPosition = at
                notifyItemChanged(origin)
                notifyItemChanged(selectedPosition)
                // The callback is typed Any?, so a receiver must cast the value back to
                // DecorationItem, as onDecorationSelected expects.
                onDecorationClick(flattenedItems[at])
            }
        }

        override fun getItemCount(): Int = flattenedItems.size
    }

    /** The decoration page: a loading sign until the list of decorations is filled in. */
    class DecorationViewHolder(
        val fragment: ColorIconEditBottomDialogFragment,
        view: View,
        @JvmField val progressBar: ProgressBar,
        @JvmField val recyclerView: RecyclerView
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Null until code assigns an adapter for the decoration list.
         */
        @JvmField
        var decorationAdapter: DecorationAdapter? = null

        /** Stores the chosen decoration picture. */
        fun onDecorationSelected(item: DecorationItem) {
            // Only the picture's url is stored; the node name is not.
            fragment.store { putString(KEY_DECORATION, item.url) }
        }
    }

    companion object {
        /**
         * Renaming the file or any key leaves the choices already stored under the old names
         * unread.
         */
        const val PREF_NAME = "color_icon_edit"
        const val KEY_COLOR = "icon_color"
        const val KEY_SHAPE = "icon_shape"
        const val KEY_DECORATION = "icon_decoration"
        val TAB_TITLES = listOf("Color", "Decoration", "Shape")
        /**
         * Twelve opaque ARGB colours. Each literal exceeds Int's range, so it is a Long, and toInt
         * keeps the bits as a negative Int.
         */
        val COLORS = listOf(
            0xfff44336.toInt(), 0xffe91e63.toInt(), 0xff9c27b0.toInt(), 0xff3f51b5.toInt(),
            0xff2196f3.toInt(), 0xff009688.toInt(), 0xff4caf50.toInt(), 0xffffeb3b.toInt(),
            0xffff9800.toInt(), 0xff795548.toInt(), 0xff9e9e9e.toInt(), 0xff000000.toInt()
        )
        /**
         * These names are shown as labels and stored verbatim.
         */
        val SHAPES = listOf("CIRCLE", "SQUIRCLE", "ICON_SHAPE_IOS", "TEARDROP", "ICON_SHAPE_HEXAGON", "ICON_SHAPE_OCTAGON")

        /**
         * A square cell 40dp on a side; at density 2 that is 80 by 80 px.
         */
        private fun cell(context: Context): View {
            val view = View(context)
            val size = (40 * context.resources.displayMetrics.density).toInt()
            view.layoutParams = ViewGroup.LayoutParams(size, size)
            return view
        }
    }
}
