package com.lib.request

import app.folder.PolygonShapePath
import com.lib.request.util.ThreadPoolUtils
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.http.ResponseBody

/**
 * On failure every waiting caller of the shared url gets onError. A reply without a body returns
 * with no callback. A body is handled off the network thread by a PolygonShapePath.
 */
class DownloadResourceCallback(
    private val file: File,
    private val callbacks: ArrayList<Request.DownloadCallback>,
    private val url: String,
    private val callback: Request.DownloadCallback
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        for (downloadCallback in callbacks) {
            downloadCallback.onError()
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body: ResponseBody? = response.body()
        if (null == body) {
            return
        }
        val file = file
        val callbacks = callbacks
        val callback = callback
        val url = url
        // PolygonShapePath writes the body to file on the pool's thread.
        val task = PolygonShapePath(file, response, callbacks, url, callback)
        ThreadPoolUtils.executor.execute(task)
    }
}
