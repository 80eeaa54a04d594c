/*
 * Wraps a call's outcome. SuccessResult carries the data, and ErrorResult carries an error value
 * of any type plus an optional throwable that detail, cause and exception all return.
 */
package app.data

sealed class ApiResult<out T>

data class SuccessResult<out T>(@JvmField val data: T) : ApiResult<T>() {
    val value: T get() = data
}

data class ErrorResult<out T>(@JvmField val error: Any, @JvmField val message: Throwable? = null) : ApiResult<T>() {
    val detail: Throwable? get() = message
    val cause: Throwable? get() = message
    val exception: Throwable? get() = message
}

enum class ApiError { IO, INVALID_CREDENTIALS, NOT_FOUND, INVALID_RESPONSE, NOT_IMPLEMENTED }
