package app.http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Builds a url from text: parse(base, input) parses input (against base when given), build() gives it. */
class UrlBuilder {
    private var url: HttpUrl? = null

    fun parse(base: HttpUrl?, input: String): UrlBuilder {
        url = if (base != null) base.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input") else input.toHttpUrl()
        return this
    }

    fun build(): HttpUrl = url ?: throw IllegalStateException("url == null")
}
