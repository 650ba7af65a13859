package com.welrovan.theme.store.config

import android.content.Context
import com.lib.request.Request
import java.io.File

/**
 * A config file of the store kept under <files>/store_config/: read as text when present, fetched
 * again on request. A download goes to a temporary file first, so readers see the old copy until
 * the new one is complete; a failed download leaves the old copy.
 */
internal class ConfigStore(private val name: String) {
    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context?) {
        if (context != null) {
            this.context = context.applicationContext ?: context
        }
    }

    fun file(context: Context): File = File(File(context.filesDir, "store_config"), name)

    /** The stored text, or null before init or before the first download. */
    fun read(): String? {
        val ctx = context ?: return null
        val file = file(ctx)
        return if (file.isFile) file.readText(Charsets.UTF_8) else null
    }

    /** Fetches url into the stored file; stored is told once the new copy is in place. */
    fun fetch(context: Context, url: String, stored: ((Context) -> Unit)? = null) {
        val target = file(context)
        target.parentFile?.mkdirs()
        val temp = File(target.parentFile, "$name.download")
        Request.downloadFile(context, url, temp, object : Request.DownloadCallback {
            override fun onProgress(read: Long, total: Long) {}

            override fun onError() {
                temp.delete()
            }

            override fun onSuc() {
                if (!temp.renameTo(target)) {
                    temp.delete()
                } else {
                    stored?.invoke(context)
                }
            }
        })
    }
}
