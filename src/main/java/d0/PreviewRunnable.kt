package d0

import android.content.Context
import android.view.View
import com.lib.request.Request
import com.lib.request.services.NodeService
import com.lib.request.util.DownloadParser
import com.model.s10.launcher.R
import java.io.File
import java.lang.ref.WeakReference

/**
 * Fetches the preview archive res into dir (unpacked there when the server sends a zip), then
 * shows the preview in every view still waiting for res whose tag names it. A view shows nothing
 * new when the download fails or the archive lacks its file.
 */
class PreviewRunnable(
    private val timeout: Int,
    private val currentVersion: Int,
    private val res: String,
    private val dir: File,
    private val context: Context
) : Runnable {

    override fun run() {
        try {
            val retrofit = Request.buildRetrofit(Request.buildHttpClient(context), "https://storage.provider.example/")
            val response = retrofit.create(NodeService::class.java).download(res).execute()
            val body = response.body()
            if (body != null) {
                DownloadParser.saveResponseToFile(dir, body, ArrayList())
            }
        } catch (e: Exception) {
            // the waiting views keep their empty state
        }
        val views: ArrayList<WeakReference<View>>?
        synchronized(Request.pendingPreviews) {
            views = Request.pendingPreviews.remove(res)
        }
        for (ref in views ?: return) {
            val view = ref.get() ?: continue
            if (res != view.getTag(R.id.preview_tag_id)) {
                continue
            }
            val path = view.getTag(R.id.preview_tag_file_path) as? String ?: continue
            // the tag holds the last name tried (name.svg); any of the formats may have arrived
            val name = File(path).name.substringBeforeLast('.')
            val found = listOf("png", "9.png", "jpg", "jpeg", "svg").any { File(dir, "$name.$it").exists() }
            if (found) {
                view.post { Request.setPreview(context, view, name, res, timeout) }
            }
        }
    }
}
