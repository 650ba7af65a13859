/*
 * Builds one row of the app list and fills it. The create factory lays out a 40 dp square icon and
 * a label side by side in a full-width row. Then bind shows an app's bitmap and title, and marks
 * the row as chosen or not.
 */
package com.model.s.widget.flip

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.model.s.launcher.AppInfo

/** A row of an app that can be put on the flip widget: its icon, name and whether it is chosen. */
class ShareChannel(row: LinearLayout, val icon: ImageView, val label: TextView) : RecyclerView.ViewHolder(row) {

    fun bind(app: AppInfo, chosen: Boolean) {
        icon.setImageBitmap(app.iconBitmap)
        label.text = app.title
        itemView.isSelected = chosen
        itemView.alpha = if (chosen) 1f else 0.6f
    }

    companion object {
        fun create(context: Context): ShareChannel {
            val row = LinearLayout(context)
            row.gravity = Gravity.CENTER_VERTICAL
            // At density 2.75 this is 110 px; toInt drops any fraction.
            val size = (40 * context.resources.displayMetrics.density).toInt()
            val icon = ImageView(context)
            row.addView(icon, LinearLayout.LayoutParams(size, size))
            val label = TextView(context)
            row.addView(label)
            row.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            return ShareChannel(row, icon, label)
        }
    }
}
