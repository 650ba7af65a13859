/*
 * Asks the activity's adapter to rebind every item after data changes.
 */
package store.ui

import com.welrovan.theme.store.ThemePreviewActivity

class NotifyAdapterTask(val activity: ThemePreviewActivity) {
    fun run() {
        activity.adapter.notifyDataSetChanged()
    }
}
