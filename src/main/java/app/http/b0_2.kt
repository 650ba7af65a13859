package app.http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Builds a url from text: c(base, input) parses input (against base when given), a() gives it. */
class b0_2 {
    private var url: HttpUrl? = null

    fun c(base: HttpUrl?, input: String): b0_2 {
        url = if (base != null) base.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input") else input.toHttpUrl()
        return this
    }

    fun a(): HttpUrl = url ?: throw IllegalStateException("url == null")
}
