/*
 * Takes the reply of the icon pack request made by Request.requestIconPack. A failed call or a
 * missing body calls onError. Otherwise a body that parses as a JSON object is cached under
 * "color_iconpack.json" and passed to onLoaded, and an exception from either step calls onError.
 */
package com.lib.request

import android.content.Context
import android.text.TextUtils
import d0.IconPackListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.http.ResponseBody

class ReqDataDisRectCallback(
    private val context: Context,
    private val listener: IconPackListener
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        listener.onError()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        val listener = listener
        val value = response.body()
        if (null == value) {
            listener.onError()
            return
        }
        val context: Context = context
        val body = value.string()
        // An empty body or "[]" returns with no listener call.
        if (0 == body.length || TextUtils.equals("[]", body)) {
            return
        }
        // Only checks that the text is a JSON object; a JSON array or malformed text calls
        // onError, and nothing is cached.
        runCatching {
            JSONObject(body).toString(2)
        }.onFailure {
            listener.onError()
            return
        }
        val error = runCatching {
            PrefUtils.saveCache(context, "color_iconpack.json", body)
            listener.onLoaded(body)
        }.exceptionOrNull()
        if (null != error) {
            listener.onError()
        }
    }
}
