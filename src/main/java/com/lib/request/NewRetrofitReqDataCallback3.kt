/*
 * Connects a Retrofit call to Request's callback: a reply goes to Request.handleResponse with
 * preKey and type, and a failure goes straight to onFail.
 */
package com.lib.request

import android.content.Context
import app.http.ResponseBody
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reply to a request for the root itself: handled by Request.handleResponse, failures to onFail. */
open class NewRetrofitReqDataCallback3(
    private val context: Context,
    private val preKey: String,
    private val callback: Request.Callback<*>,
    private val type: Type
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The cast is needed because the callback's type is unknown here, while handleResponse
        // takes Callback<Any?>.
        @Suppress("UNCHECKED_CAST")
        Request.handleResponse(context, preKey, response, callback as Request.Callback<Any?>, type)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onFail(t)
    }
}
