package com.lib.request.interceptor

import android.content.Context
import android.net.ConnectivityManager
import app.pager.g
import app.ralrorel.d_2
import app.http.Chain
import app.http.Interceptor
import app.http.CacheControl
import app.http.Response

open class NoNetInterceptor : Interceptor {
    /**
     * Read on every intercept call, so if it is still unassigned the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    final override fun intercept(chain: Chain): Response {
        val realChain = chain as g
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val activeNetwork = connectivityManager?.activeNetworkInfo
        // False when the service, the active network or its state is missing, so an unknown state
        // is treated as offline.
        val connected = activeNetwork?.isConnected == true

        var request = realChain.e
        if (!connected) {
            val cacheControl = CacheControl.FORCE_CACHE
            // Set the request's Cache-Control header, or drop it when the directive is empty
            val requestBuilder = request.a()
            val cacheControlValue = cacheControl.toString()
            if (cacheControlValue.isEmpty()) {
                requestBuilder.c.i("Cache-Control")
            } else {
                requestBuilder.c("Cache-Control", cacheControlValue)
            }
            request = requestBuilder.b()

            val response = realChain.b(request)
            val responseBuilder = response.e()
            // Replace the response's Cache-Control header and drop Pragma
            val headers = responseBuilder.f
            // 30 * 24 * 60 * 60 = 2,592,000 seconds, so cached data up to thirty days old may be
            // served.
            val maxStale = "public, only-if-cached, max-stale=" + 30 * 24 * 60 * 60
            d_2.j("Cache-Control")
            d_2.k(maxStale, "Cache-Control")
            headers.i("Cache-Control")
            headers.e("Cache-Control", maxStale)
            responseBuilder.f.i("Pragma")
            return responseBuilder.b()
        }
        return realChain.b(request)
    }
}
