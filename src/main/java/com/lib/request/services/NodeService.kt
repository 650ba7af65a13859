package com.lib.request.services

import app.http.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The server's calls, relative to the root the Retrofit instance was made with. A versioned
 * request sends the version of the copy already cached (0 for none).
 */
interface NodeService {

    @GET("{path}")
    fun fetchVersioned(@Path(value = "path", encoded = true) path: String, @Query("version") version: String): Call<ResponseBody>

    @GET
    fun fetch(@Url url: String): Call<ResponseBody>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
