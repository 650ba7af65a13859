/*
 * Dialog listing the flip settings sheet's apps. It keeps no list or choice of its own: each bind
 * reads bottomSheet.apps and bottomSheet.selected, and each tap toggles the choice through the
 * sheet.
 */
package com.model.s.widget.flip

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The list of apps to choose for a flip widget, over its settings sheet; a tap chooses the app there. */
class AppShareDialog(context: Context, @JvmField val bottomSheet: FlipWidgetConfigBottomSheet) : BottomSheetDialog(context) {
    init {
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : RecyclerView.Adapter<ShareChannel>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShareChannel.create(parent.context)

            override fun onBindViewHolder(holder: ShareChannel, position: Int) {
                val app = bottomSheet.apps[position]
                // An app with no component gives null, which is never in selected, so its row
                // shows unchosen.
                holder.bind(app, app.componentName?.flattenToString() in bottomSheet.selected)
                holder.itemView.setOnClickListener {
                    FlipWidgetConfigBottomSheet.selectItem(bottomSheet, holder.layoutPosition)
                    // selectItem refreshes only the sheet's own list, so this dialog redraws its
                    // tapped row itself.
                    notifyItemChanged(holder.layoutPosition)
                }
            }

            override fun getItemCount() = bottomSheet.apps.size
        }
        setContentView(rv)
    }
}
