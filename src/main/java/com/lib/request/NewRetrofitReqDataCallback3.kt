package com.lib.request

import android.content.Context
import app.http.v0_2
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
) : Callback<v0_2> {

    override fun onResponse(call: Call<v0_2>, response: Response<v0_2>) {
        @Suppress("UNCHECKED_CAST")
        Request.handleResponse(context, preKey, response, callback as Request.Callback<Any?>, type)
    }

    override fun onFailure(call: Call<v0_2>, t: Throwable) {
        callback.onFail(t)
    }
}
