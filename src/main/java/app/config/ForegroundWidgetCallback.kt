package app.config

import com.lib.request.Request

/**
 * Download of one theme widget's config file: once the file is saved, the widget task (which
 * announces the new config) runs; a failed download leaves that widget as it was.
 */
class ForegroundWidgetCallback(private val task: Function0<*>) : Request.DownloadCallback {
    override fun onProgress(read: Long, total: Long) {
    }

    override fun onError() {
    }

    override fun onSuc() {
        task.invoke()
    }
}
