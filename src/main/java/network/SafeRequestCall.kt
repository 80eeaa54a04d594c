/*
 * Executes one OkHttp request and returns every outcome as an ApiResult instead of throwing.
 * Non-2xx codes become HttpError, a missing or blank body yields the caller's empty value, and
 * other bodies are decoded as the given KType.
 */
package network

import app.net.flow.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import models.ApiResult
import models.ErrorResult
import models.SuccessResult
import okhttp3.Request
import okhttp3.coroutines.executeAsync
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.reflect.KType

class SafeRequestCall<T>(
	private val scope: CoroutineScope,
	private val client: RestClient,
	private val request: Request,
	private val emptyResponse: () -> T,
	private val type: KType,
) {
	suspend operator fun invoke(): ApiResult<T> {
		try {
			client.okHttpClient.newCall(request).executeAsync().use { response ->
				val code = response.code
				// The range is inclusive, so 299 passes on while 300 returns HttpError(300) with
				// the response message as the throwable text.
				if (code !in IntRange(200, 299)) {
					return ErrorResult(HttpError(code), Throwable(response.message))
				}
				
				val body = response.body
					?: return SuccessResult(emptyResponse())
				
				body.use {
					val text = it.string()
					// This is checked before decoding, so a blank body gives emptyResponse()
					// rather than an InvalidResponse from the decoder.
					if (text.isEmpty()) {
						return SuccessResult(emptyResponse())
					}
					
					// The serializer comes from the runtime KType, so generic T needs no reified
					// parameter.
					val serializer = client.json.serializersModule.serializer(type)
					@Suppress("UNCHECKED_CAST")
					val obj = client.json.decodeFromString(serializer, text) as T
					return SuccessResult(obj)
				}
			}
		} catch (e: Throwable) {
			// Timeouts map to 408 via HTTP_CLIENT_TIMEOUT and the caught throwable stays as the
			// second argument.
			return ErrorResult(
				when (e) {
					is SocketTimeoutException -> HttpError(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
					is SerializationException -> InvalidResponse
					is CancellationException -> Cancelled
					else -> GenericError
				},
				e,
			)
		}
	}
}
