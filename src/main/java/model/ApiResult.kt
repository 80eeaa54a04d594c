/*
 * The package model gets aliases for the result and media types of app.data, plus an unwrap helper
 * and a lyrics-line holder.
 */
package model

typealias ApiResult<T> = app.data.ApiResult<T>
typealias SuccessResult<T> = app.data.SuccessResult<T>
typealias ErrorResult<T> = app.data.ErrorResult<T>
typealias ApiError = app.data.ApiError

object ResultUnwrap {
    /**
     * Any result that is not a success gives null, as does a success holding null.
     */
    fun <T> unwrap(result: ApiResult<T>): T? = (result as? SuccessResult<T>)?.data
}

typealias AlbumRef = app.data.AlbumRef
typealias ArtistRef = app.data.ArtistRef
typealias SongRef = app.data.SongRef
typealias ArtistInfo = app.data.ArtistInfo
typealias MediaGroups = app.data.AlbumSet
typealias RefList<T> = app.data.ArtistContents<T>

data class TrackInfo(val lines: List<Pair<String?, Long>>)
