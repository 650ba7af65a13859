/*
 * Lays fragment.shapeItems out as pages of radio buttons, perPage cells each, rows of rowCount.
 * Each bind clears the recycled page and builds its rows and buttons again, padding the last page
 * with blank cells. The starting check comes from fragment.selectedIndex and is recorded in
 * fragment.lastChecked.
 */
package app.feed

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.iconpack.IconEntry

/**
 * The icon-shape pages: fragment.shapeItems in pages of spanCount rows of rowCount buttons. The
 * button of fragment.selectedIndex starts checked; checking another one goes to ShapeCheckListener.
 */
class ShapePagerAdapter(private val fragment: ShapeConfigFragment) :
    RecyclerView.Adapter<ColorSectionController>() {

    /**
     * Read from the fragment each time, so new counts take effect on the next bind.
     */
    private val perPage get() = fragment.rowCount * fragment.spanCount

    /**
     * Rounds up: 10 items with rowCount 4 and spanCount 2 give perPage 8 and (10 + 7) / 8 = 2
     * pages; no items give 0 pages.
     */
    override fun getItemCount(): Int = (fragment.shapeItems.size + perPage - 1) / perPage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSectionController {
        val page = LinearLayout(parent.context)
        page.orientation = LinearLayout.VERTICAL
        page.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ColorSectionController(page)
    }

    override fun onBindViewHolder(holder: ColorSectionController, position: Int) {
        val page = holder.page
        // A recycled holder still holds the rows of the page it last showed.
        page.removeAllViews()
        val base = position * perPage
        var row: LinearLayout? = null
        for (i in 0 until perPage) {
            // The first cell (i = 0) always starts a row, so row!! below is set whenever a row is
            // built.
            if (i % fragment.rowCount == 0) {
                row = LinearLayout(page.context)
                row.orientation = LinearLayout.HORIZONTAL
                page.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            }
            val index = base + i
            val cellParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            // On the last page the leftover cells get blank views of the same weight, so the
            // buttons keep their grid places: with 10 items on page 1, cells 2 to 7 are blank.
            if (index >= fragment.shapeItems.size) {
                row!!.addView(android.view.View(page.context), cellParams)
                continue
            }
            val bean = fragment.shapeItems[index]
            val button = RadioButton(page.context)
            button.buttonDrawable = null
            button.gravity = Gravity.CENTER
            button.text = bean.title
            val icon = bean.icon
            button.setCompoundDrawablesWithIntrinsicBounds(
                null, if (icon is Int) ContextCompat.getDrawable(page.context, icon) else icon as Drawable?, null, null
            )
            button.tag = object : ContentDescriptionDelegate {
                override val shapeName: String get() = bean.shapeName
                override val iconEntry: IconEntry? get() = bean.iconEntry
            }
            // The check is set before the listener on 311 is attached, so this starting check does
            // not reach ShapeCheckListener.
            if (index == fragment.selectedIndex) {
                button.isChecked = true
                fragment.lastChecked = button
            }
            button.setOnCheckedChangeListener(ShapeCheckListener(holder, fragment, base, i))
            row!!.addView(button, cellParams)
        }
    }
}
