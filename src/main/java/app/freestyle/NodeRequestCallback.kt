/*
 * Sends both fresh and upgrade results through FreeStyleFilter with the same listener and span.
 * Raw response text and failures go to AppUtils reporting.
 */
package app.freestyle

import com.lib.request.Request
import common.AppUtils
import java.util.ArrayList

class NodeRequestCallback(
    @JvmField val listener: FreeStyleListener,
    @JvmField val span: Int
) :
    Request.Callback<Any?> {
    override fun onRawResponse(s: String) {
        AppUtils.reportMessage(s)
    }

    override fun onResult(list: ArrayList<Any?>) {
        FreeStyleFilter.filterNodes(list, listener, span)
    }

    override fun onUpgrade(list: ArrayList<Any?>) {
        FreeStyleFilter.filterNodes(list, listener, span)
    }

    override fun onFail(t: Throwable?) {
        AppUtils.reportError(t)
    }
}
