/*
 * Lists sort choices in a Material dialog, showing each label with a check mark on the entry whose
 * value equals selectedValue.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.model.s10.launcher.R

class ThemeSortAdapter(
    val builder: MaterialAlertDialogBuilder,
    val itemValues: IntArray,
    val selectedValue: Int,
    val labels: Array<String>,
) : BaseAdapter() {

    override fun getCount(): Int {
        // The count comes from itemValues, so labels must have at least as many entries for
        // getView and getItem to stay in range.
        return itemValues.size
    }

    override fun getItem(i: Int): Any {
        return labels[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        var view = view
        // Reuses a recycled row when one is given, and inflates a new one from the builder's
        // context only otherwise.
        if (view == null) {
            view = LayoutInflater.from(builder.getContext()).inflate(
                R.layout.theme_sort_item_layout,
                viewGroup,
                false
            )
        }
        val title = view!!.findViewById<TextView>(R.id.titleId)!!
        val checkbox = view.findViewById<CheckedTextView>(R.id.checkboxId)!!
        title.setText(labels[i])
        checkbox.setChecked(itemValues[i] == selectedValue)
        return view
    }
}
