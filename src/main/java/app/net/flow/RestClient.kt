package app.net.flow

import android.net.Uri
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import models.ApiResult
import models.ErrorResult
import network.GenericError
import network.HttpError
import network.RetryWithBackoff
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

// Builds URLs below a base URI and runs JSON requests with OkHttp, retrying transient failures.
class RestClient(val okHttpClient: OkHttpClient, private val baseUri: Uri) {
    val json = Json { ignoreUnknownKeys = true }

    // params holds kotlin Pairs; a null value leaves its parameter out.
    fun createUrl(path: List<String>, params: List<*>): String {
        val builder = baseUri.buildUpon()
        path.forEach { builder.appendPath(it) }
        for (param in params) {
            val (name, value) = when (param) {
                is Pair<*, *> -> param
                else -> continue
            }
            if (value != null) builder.appendQueryParameter(name.toString(), value.toString())
        }
        return builder.build().toString()
    }

    suspend inline fun <reified T : Any> execute(request: Request, type: KClass<T>): ApiResult<T> = coroutineScope {
        RetryWithBackoff(this@RestClient, request, { throw SerializationException("Empty response") }, typeOf<T>()).run(this)
    }

    // Runs block up to times times while it fails with a timeout, a 5xx status or an I/O error.
    suspend fun <T> retry(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> ApiResult<T>,
    ): ApiResult<T> {
        var wait = initialDelay
        repeat(times - 1) {
            val result = block()
            val error = (result as? ErrorResult<*>)?.error
            if (error != GenericError && !(error is HttpError && (error.code == 408 || error.code >= 500))) {
                return result
            }
            delay(wait)
            wait = (wait * factor).toLong().coerceAtMost(maxDelay)
        }
        return block()
    }
}
