/*
 * Looks up one song, or an album's track details, by the UUID in a Uri's last path segment.
 * fetchTrackInfo feeds each track's text and scaled ticks into an ArgBuilder. It fails with
 * NOT_FOUND when the album detail has no track list.
 */
package app.media

import util.ArgBuilder
import model.ApiError
import model.ApiResult
import model.ErrorResult
import model.SuccessResult
import model.TrackInfo
import android.net.Uri
import java.util.UUID

suspend fun MediaMapper.fetchSongRef(uri: Uri) = when(
    val r = repository.fetchItem(UUID.fromString(uri.lastPathSegment!!))
) {
    is SuccessResult -> SuccessResult(r.value.toSongRef())
    is ErrorResult -> ErrorResult(r.error, r.detail)
}

suspend fun MediaMapper.fetchTrackInfo(uri: Uri): ApiResult<TrackInfo> {
    val id = UUID.fromString(uri.lastPathSegment!!)

    val detail = when(val r = repository.fetchAlbumDetail(id)) {
        is SuccessResult -> r.value
        is ErrorResult -> return ErrorResult(r.error, r.detail)
    }

    // no track list means there is nothing to build
    val trackInfo = ((
        detail.tracks?.let { t ->
           val builder = ArgBuilder(1, false)
           t.forEach {
               // Ticks are divided by 10000, so 25,000,000 ticks become 2,500.
               builder.add(it.text, it.ticks / 10000)
           }
           builder.build()
        }
    ) ?: return ErrorResult(ApiError.NOT_FOUND, null))

    return SuccessResult(trackInfo)
}
