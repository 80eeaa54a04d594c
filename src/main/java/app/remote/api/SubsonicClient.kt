/*
 * Talks to a Subsonic-style REST server. Each public suspend method names a server method and its
 * query parameters and hands them to the private query helper. That helper builds a GET request
 * under the server's "rest" path, runs it through the RestClient, and unwraps the
 * SubsonicResponseWrapper into an ApiResult. The SubsonicAuthInterceptor is built once. It is
 * added while the client is being constructed, and getCoverArtUrl also asks it for query
 * parameters. Failures end as an ApiError in every case: server error codes, missing payloads and
 * network errors alike.
 */
package app.remote.api

import android.net.Uri
import android.support.v4.media.session.b_2
import app.net.flow.RestClient
import app.remote.model.AlbumList2
import app.remote.model.AlbumWithSongsID3
import app.remote.model.ApiVersion
import app.remote.model.ArtistWithAlbumsID3
import app.remote.model.ArtistsID3
import app.remote.model.ErrorCode
import app.remote.model.Genres
import app.remote.model.License
import app.remote.model.LyricsList
import app.remote.model.PlaylistWithSongs
import app.remote.model.Playlists
import app.remote.model.SearchResult3
import app.remote.model.SongModel
import app.remote.model.Songs
import app.remote.model.Starred2
import app.remote.model.SubsonicResponse
import app.remote.model.SubsonicResponseWrapper
import h4.g_2
import h4.x_2
import h4.y_2
import network.NetworkError
import result.ApiError
import result.ApiResult
import result.ErrorResult
import result.SuccessResult
import util.StringUtils

class SubsonicClient(
    serverUrl: String,
    user: String,
    pass: String,
    allowLegacyAuth: Boolean,
    logger: g_2
) {

    /**
     * Built with the companion VERSION. This one instance is shared by the client setup below and
     * by getCoverArtUrl.
     */
    val auth = SubsonicAuthInterceptor(VERSION, user, pass, allowLegacyAuth)

    /**
     * The base URI is serverUrl with one extra path segment. A server path of /music becomes
     * /music/rest, and createUrl then adds the method name after it.
     */
    val client =
        RestClient(
            y_2(
                x_2().apply {
                    k_2 = logger
                    c.add(auth)
                }
            ),
            Uri.parse(serverUrl).buildUpon().apply {
                appendPath("rest")
            }.build()
        )

    /**
     * Only type is required. The other parameters are fixed at null and passed to createUrl as
     * they are. If albumList2 is missing from a good response, the !! in query turns it into
     * INVALID_RESPONSE.
     */
    suspend fun getAlbumList2(
        type: String,
        size: Int?,
        genre: String? = null
    ): ApiResult<AlbumList2> = query("getAlbumList2", listOf(
        "type" to type,
        "size" to size,
        "offset" to null,
        "fromYear" to null,
        "toYear" to null,
        "genre" to genre,
        "musicFolderId" to null,
    )) {
        response -> response.albumList2
    }

    /**
     * The same rule holds here: a response without randomSongs yields INVALID_RESPONSE rather than
     * a null success.
     */
    suspend fun getRandomSongs(
        size: Int?
    ): ApiResult<Songs> = query("getRandomSongs", listOf(
        "size" to size,
        "genre" to null,
        "fromYear" to null,
        "toYear" to null,
        "musicFolderId" to null
    )) {
        response -> response.randomSongs
    }

    suspend fun getSongsByGenre(
        genre: String
    ): ApiResult<Songs> = query("getSongsByGenre", listOf(
        "genre" to genre,
        "count" to null,
        "offset" to null,
        "musicFolderId" to null
    )) {
        response -> response.songsByGenre
    }

    /**
     * Every get method that picks a field fails with INVALID_RESPONSE when that field is null.
     */
    suspend fun getArtists(): ApiResult<ArtistsID3> = query("getArtists", listOf(
        "musicFolderId" to null
    )) { it.artists }

    suspend fun getArtist(id: String): ApiResult<ArtistWithAlbumsID3> = query("getArtist", listOf("id" to id)) {
        it.artist
    }

    suspend fun getAlbum(id: String): ApiResult<AlbumWithSongsID3> = query("getAlbum", listOf(
        "id" to id
    )) { it.album }

    suspend fun getSong(id: String): ApiResult<SongModel> = query("getSong", listOf("id" to id)) { it.song }

    suspend fun getGenres(): ApiResult<Genres> = query("getGenres") { it.genres }

    suspend fun getStarred2(): ApiResult<Starred2> = query("getStarred2", listOf(
        "musicFolderId" to null
    )) { it.starred2 }

    /**
     * Each id becomes its own "id" pair, so ["a","b"] sends id twice. A null list sends no id at
     * all. The transform returns Unit, never null, so any ok status counts as success.
     */
    suspend fun star(ids: List<String>?) = query("star", listOf(
        *(ids?.map { "id" to it }?.toTypedArray() ?: emptyArray<Pair<String, String>>())
    )) { }

    suspend fun unstar(ids: List<String>?) = query("unstar", listOf(
        *(ids?.map { "id" to it }?.toTypedArray() ?: emptyArray<Pair<String, String>>())
    )) { }

    suspend fun getPlaylists(): ApiResult<Playlists> = query("getPlaylists", listOf(
        "username" to null
    )) { it.playlists }

    suspend fun getPlaylist(id: String): ApiResult<PlaylistWithSongs> = query("getPlaylist", listOf(
        "id" to id
    )) { it.playlist }

    /**
     * playlistId is fixed at null and name is set. Each song id is added as a separate songId
     * entry.
     */
    suspend fun createPlaylist(name: String, songIds: List<String>) = query("createPlaylist", listOf(
        "playlistId" to null,
        "name" to name,
        *(songIds.map { "songId" to it }.toTypedArray())
    )) { it.playlist }

    /**
     * Every optional list is spread into repeated entries. For example, indexes [0, 3] give two
     * songIndexToRemove entries. A null list adds none.
     */
    suspend fun updatePlaylist(
        playlistId: String,
        name: String? = null,
        songIdsToAdd: List<String>? = null,
        songIndexesToRemove: List<Int>? = null
    ): ApiResult<PlaylistWithSongs> = query("updatePlaylist", listOf(
        "playlistId" to playlistId,
        "name" to name,
        "comment" to null,
        "public" to null,
        *(songIdsToAdd?.map { "songIdToAdd" to it }?.toTypedArray() ?: emptyArray<Pair<String, String>>()),
        *(songIndexesToRemove?.map { "songIndexToRemove" to it }?.toTypedArray() ?: emptyArray<Pair<String, String>>())
    )) { it.playlist }

    /**
     * The transform returns Unit, so success depends only on the response status.
     */
    suspend fun deletePlaylist(id: String) = query("deletePlaylist", listOf(
        "id" to id
    )) { }

    suspend fun getLyricsBySongId(id: String): ApiResult<LyricsList> = query("getLyricsBySongId", listOf(
        "id" to id
    )) { it.lyricsList }

    /**
     * The whole response is returned, so the call succeeds whenever the status is the ok one.
     */
    suspend fun ping(): ApiResult<SubsonicResponse> = query("ping") { it }

    suspend fun getLicense(): ApiResult<License> = query("getLicense") { it.license }

    suspend fun search3(query: String): ApiResult<SearchResult3> = query("search3", listOf(
        "query" to query,
        "artistCount" to null,
        "artistOffset" to null,
        "albumCount" to null,
        "albumOffset" to null,
        "songCount" to null,
        "songOffset" to null,
        "musicFolderId" to null
    )) { response -> response.searchResult3 }

    /**
     * The URL is returned instead of being executed by query, so the auth parameters are appended
     * to it directly.
     */
    fun getCoverArtUrl(id: String): String =
        client.createUrl(listOf("getCoverArt"), listOf("id" to id, "size" to null, *auth.buildQueryParams().toTypedArray()))

    // Maps the server's error code to an ApiError by its position in ErrorCode.
    fun toApiError(code: ErrorCode): ApiError = when (code.ordinal) {
        // The mapping depends on the order of ErrorCode's entries. Ordinal 11 gives NOT_FOUND, and
        // any ordinal above 11 throws instead.
        0, 1, 2, 3 -> ApiError.IO
        4, 5, 6, 7, 8, 9, 10 -> ApiError.INVALID_CREDENTIALS
        11 -> ApiError.NOT_FOUND
        else -> throw NoWhenBranchMatchedException()
    }

    // Sends a GET request for the given method and turns the reply into an ApiResult.
    private suspend inline fun <T> query(
        method: String,
        params: List<Pair<String, Any?>> = emptyList(),
        transform: (SubsonicResponse) -> T?
    ): ApiResult<T> {
        // The request is a GET with a null body. The reply is decoded as SubsonicResponseWrapper.
        val result = client.execute(
            StringUtils.buildRequest(client.createUrl(listOf(method), params), "GET", null),
            SubsonicResponseWrapper::class
        )
        return when (result) {
            is SuccessResult -> {
                // The payload sits one level down, inside the wrapper's subsonicResponse.
                val response = result.value.subsonicResponse
                // Status at position 0 carries data, at position 1 an error.
                when (response.status.ordinal) {
                    // The transform may return null or throw. Because of !! and runCatching, both
                    // cases become INVALID_RESPONSE.
                    0 -> runCatching { transform(response)!! }.fold(
                        onSuccess = { SuccessResult(it) },
                        onFailure = { ErrorResult(ApiError.INVALID_RESPONSE, null) }
                    )
                    // If the error block or its code is absent, the result falls back to
                    // INVALID_RESPONSE.
                    1 -> ErrorResult(response.error?.code?.let { toApiError(it) } ?: ApiError.INVALID_RESPONSE, null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is ErrorResult<*> -> ErrorResult(b_2.j0(result.error as NetworkError), result.cause)
        }
    }

    companion object {
        /**
         * This field is sent to the auth interceptor as the API version, 1.16.1.
         */
        @JvmField
        val VERSION: ApiVersion = ApiVersion(1, 16, 1)
    }
}
