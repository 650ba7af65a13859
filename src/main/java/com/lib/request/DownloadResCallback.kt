/*
 * Takes the reply of a download started by Request.downloadFile. A failure calls onError on each
 * callback in the list. A reply with a body is handed to a PolygonShapePath, which runs on the
 * ThreadPoolUtils executor.
 */
package com.lib.request

import app.folder.PolygonShapePath
import com.lib.request.util.ThreadPoolUtils
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.http.ResponseBody

class DownloadResCallback(
    private val file: File,
    private val callbacks: ArrayList<Request.DownloadCallback>,
    private val callback: Request.DownloadCallback
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        for (downloadCallback in callbacks) {
            downloadCallback.onError()
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response:Response<ResponseBody> ) {
        val body: ResponseBody? = response.body()
        // A reply without a body returns here, and no callback is told.
        if (null == body) {
            return
        }
        val task = PolygonShapePath(file, response, callbacks, callback)
        ThreadPoolUtils.executor.execute(task)
    }
}
