/*
 * Builds detail results from a Uri whose last path segment is an item UUID. Each function first
 * fetches that item and, if the fetch fails, returns its error and detail unchanged. Related lists
 * are then fetched, and their failure only empties the list. fetchLibrary sorts the item's
 * children by media type into albums, playlists and songs.
 */
package app.media

import api.MediaType
import model.AlbumRef
import model.ApiResult
import model.ArtistInfo
import model.ArtistRef
import model.ErrorResult
import model.MediaGroups
import model.RefList
import model.ResultUnwrap
import model.SongRef
import model.SuccessResult
import android.net.Uri
import java.util.UUID

suspend fun MediaMapper.fetchLibrary(
    uri: Uri
): ApiResult<Pair<ArtistInfo, MediaGroups>> {
    // Throws if the Uri has no last segment or it is not a valid UUID.
    val id = UUID.fromString(uri.lastPathSegment!!)
    val item = when(val r = repository.fetchItem(id)) {
        is SuccessResult -> r.value
        is ErrorResult -> return ErrorResult(r.error, r.detail)
    }
    // a failed child lookup leaves every group empty
    val children = ResultUnwrap.unwrap(when(val r = repository.fetchChildren(id)) {
        is SuccessResult -> SuccessResult(r.value.items)
        is ErrorResult -> ErrorResult(r.error, r.detail)
    }) ?: listOf()
    // Children of any other type are dropped, and since each filter matches one type, a child
    // lands in at most one group.
    return SuccessResult(Pair(
        item.toArtistInfo(),
        MediaGroups(
            children.filter { it.type == MediaType.MUSIC_ALBUM }.map { it.toAlbumRef() },
            children.filter { it.type == MediaType.PLAYLIST }     .map { it.toPlaylistRef() },
            children.filter { it.type == MediaType.AUDIO }        .map { it.toSongRef() }
        )
    ))
}

suspend fun MediaMapper.fetchAlbumDetail(
    uri: Uri
): ApiResult<Pair<AlbumRef, List<SongRef>>> {
    val id = UUID.fromString(uri.lastPathSegment!!)
    val item = when(val r = repository.fetchItem(id)) {
        is SuccessResult -> r.value
        is ErrorResult -> return ErrorResult(r.error, r.detail)
    }
    // A failed track fetch still succeeds overall, with an empty song list.
    return SuccessResult(Pair(
        item.toAlbumRef(),
        ResultUnwrap.unwrap(when(val r = repository.fetchTracks(id)) {
            is SuccessResult -> SuccessResult(r.value.items.map{ it.toSongRef() })
            is ErrorResult -> ErrorResult(r.error, r.detail)
        }) ?: listOf()
    ))
}

suspend fun MediaMapper.fetchArtistDetail(
    uri: Uri
): ApiResult<Pair<ArtistRef, RefList<AlbumRef>>> {
    val id = UUID.fromString(uri.lastPathSegment!!)
    val item = when(val r = repository.fetchItem(id)) {
        is SuccessResult -> r.value
        is ErrorResult -> return ErrorResult(r.error, r.detail)
    }
    // The second RefList list is always empty here.
    return SuccessResult(Pair(
        item.toArtistRef(),
        RefList(
            ResultUnwrap.unwrap(when(val r = repository.fetchAlbumsOf(id)) {
                is SuccessResult -> SuccessResult(r.value.items.map{ it.toAlbumRef() })
                is ErrorResult -> ErrorResult(r.error, r.detail)
            }) ?: listOf(), listOf()
        )
    ))
}
