/*
 * Builds an OkHttp request from a url, a method and an optional body.
 */
package util

import okhttp3.Request
import okhttp3.RequestBody

object StringUtils {
    @JvmStatic
    fun buildRequest(url: String, method: String, body: RequestBody?): Request =
        Request.Builder().url(url).method(method, body).build()
}
