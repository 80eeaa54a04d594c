/*
 * Gives app.result short aliases for the three app.data result types.
 */
package app.result

typealias ApiResult = app.data.ApiResult<*>
typealias SuccessResult<T> = app.data.SuccessResult<T>
typealias ErrorResult<T> = app.data.ErrorResult<T>
