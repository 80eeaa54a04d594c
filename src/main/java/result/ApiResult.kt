/*
 * Aliases in this package for app.data's result types.
 */
package result

typealias ApiResult<T> = app.data.ApiResult<T>
typealias SuccessResult<T> = app.data.SuccessResult<T>
typealias ErrorResult<T> = app.data.ErrorResult<T>
typealias ApiError = app.data.ApiError
