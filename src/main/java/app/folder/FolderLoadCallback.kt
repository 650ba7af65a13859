/*
 * Receives node lists from a Request, turns each NodeBean into its FolderExpandBgBean with the
 * node's name and preview URL copied in, and posts a task to the parent view. onResult posts
 * PolygonShapePath and onUpgrade posts SaveTask after the same conversion. Raw responses and
 * failures go to BindingErrorMessages.
 */
package app.folder

import ads.parsing.BindingErrorMessages
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cool.launcher.folder.FolderExpandBgBean
import com.lib.request.NodeBean
import com.lib.request.Request

class FolderLoadCallback( private val parent : ViewGroup, private val folders: ArrayList<*>, private val view : View , private val recyclerView: RecyclerView) : Request.Callback<Any?> {

    override fun onRawResponse(s: String) {
        BindingErrorMessages.handleMessage(s)
    }

    override fun onFail(throwable: Throwable?) {
        BindingErrorMessages.handleError(throwable)
    }

    override fun onResult(list: ArrayList<Any?>) {
        val result = ArrayList<FolderExpandBgBean>()
        for (item in list) {
            val bean = item as NodeBean<*>
            // The bean is changed in place, and a node whose resources is not a FolderExpandBgBean
            // throws ClassCastException.
            val data = bean.resources as FolderExpandBgBean
            data.name = bean.name
            data.previewUrl = bean.preview
            result.add(data)
        }
        // Posting runs the task on the UI thread.
        parent.post(PolygonShapePath(folders, result, view, recyclerView, 0 ))
    }

    override fun onUpgrade(list: ArrayList<Any?>) {
        val result = ArrayList<FolderExpandBgBean>()
        for (item in list) {
            val bean = item as NodeBean<*>
            val data = bean.resources as FolderExpandBgBean
            data.name = bean.name
            data.previewUrl = bean.preview
            result.add(data)
        }
        parent.post(SaveTask(folders, result, recyclerView, view, 0 ))
    }

}
