package app.config

import com.lib.request.Request

/**
 * Download callback of a theme's widget config file: once the file is saved, the widget task
 * runs and applies it. A failed download skips that widget.
 */
class ForegroundWidgetCallback(private val task: () -> Any?) : Request.DownloadCallback {
    override fun onProgress(read: Long, total: Long) {
    }

    override fun onError() {
    }

    override fun onSuc() {
        task()
    }
}
