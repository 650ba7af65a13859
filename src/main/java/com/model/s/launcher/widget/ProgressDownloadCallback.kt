/*
 * On success, hides the progress view and refreshes the adapter on the fragment's UI thread, and
 * does nothing if the fragment has no activity; errors and progress updates are ignored.
 */
package com.model.s.launcher.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.Request

class ProgressDownloadCallback(private val progress: View, private val adapter: RecyclerView.Adapter<*>, private val fragment: ComposeWidgetBottomDialogFragment, private val type: String): Request.DownloadCallback {
    override fun onSuc() {
        fragment.activity?.runOnUiThread {
            progress.visibility = View.GONE
            adapter.notifyDataSetChanged()
        }
    }

    override fun onError() {
    }

    override fun onProgress(current: Long, total: Long) {
    }
}
