/*
 * Turns a response list of NodeBeans into FreeStyleItemBeans for one grid span and hands the
 * result to a listener in a single call. Each item's preview and name are copied onto its resource
 * bean. Items above version 2 are dropped, then the span decides which size tags in the name pass.
 */
package app.freestyle

import com.lib.request.NodeBean
import com.midelor.freestyle.bean.FreeStyleItemBean
import java.util.ArrayList

abstract class FreeStyleFilter {

    companion object {
        @JvmStatic
        fun filterNodes(list: ArrayList<*>, listener: FreeStyleListener, span: Int) {
            val filtered = ArrayList<FreeStyleItemBean>()
            for (item in list) {

                val node = item as NodeBean<*>
                // The resource bean is changed in place, so the NodeBean's own resource object
                // also gets the preview and name.
                val bean = (node.resources as FreeStyleItemBean).apply {
                    setPreview_url(node.preview)
                    this.name = node.name
                }
                if (bean.version > 2) continue
                // span 2 keeps only 4x2 items, span 3 only 4x1 items, any other span drops both
                when (span) {
                    2 -> {
                        if (!bean.name.contains("4x2")) continue
                    }

                    3 -> {
                        if (!bean.name.contains("4x1")) continue
                    }

                    else -> {
                        // For example, with span 1 "clock" is kept and "clock 4x1" is dropped.
                        if (bean.name.contains("4x2") || bean.name.contains("4x1")) continue
                    }
                }


                filtered.add(bean)
            }
            // Called even when no item passes, with an empty list.
            listener.onFiltered(filtered)
        }
    }
}
