package com.lib.request

import android.content.Context
import java.lang.reflect.Type

/** Reply to a versioned request: handled as NewRetrofitReqDataCallback3 handles the root's. */
class NewRetrofitReqDataCallback4(
    context: Context,
    preKey: String,
    callback: Request.Callback<*>,
    type: Type
) : NewRetrofitReqDataCallback3(context, preKey, callback, type)
