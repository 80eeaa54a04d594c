/*
 * app.model names for the app.data result and song types; UriRequest holds one uri.
 */
package app.model

typealias ApiResult = app.data.ApiResult<Any?>
typealias ErrorResult = app.data.ErrorResult<Nothing>
typealias ApiError = app.data.ApiError
typealias SongRef = app.data.SongRef

data class UriRequest(val uri: android.net.Uri)
