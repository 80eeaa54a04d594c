/*
 * Runs one typed request through the client's retry helper with a count of 3, delays from 100 to
 * 1000 and factor 2.0, building a fresh SafeRequestCall per block invocation.
 */
package network

import app.net.flow.RestClient
import kotlinx.coroutines.CoroutineScope
import models.ApiResult
import okhttp3.Request
import kotlin.reflect.KType

class RetryWithBackoff<T>(
	private val client: RestClient,
	private val request: Request,
	private val emptyResponse: () -> T,
	private val type: KType,
) {
	suspend fun run(scope: CoroutineScope): ApiResult<T> {
		return client.retry(3, initialDelay = 100, maxDelay = 1000, factor = 2.0) {
			SafeRequestCall(scope, client, request, emptyResponse, type)()
		}
	}
}
