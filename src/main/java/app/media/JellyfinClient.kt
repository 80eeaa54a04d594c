/*
 * Fetches library data from a Jellyfin server. Public fetch methods choose an endpoint path and
 * query parameters, page and get add authentication and error conversion, and send issues the HTTP
 * call through RestClient. JSON results become MediaMapper items, pages and lyrics. accessToken is
 * mutable state shared by get, login, item and the OkHttp interceptor, which reads it on every
 * request, so the order of steps in get decides which token each request carries.
 */
package app.media

import android.net.Uri
import android.support.v4.media.session.b_2
import app.data.ApiResult
import app.data.ErrorResult
import app.data.SuccessResult
import app.net.flow.RestClient
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import model.SortKey
import model.SortingStrategy
import network.HttpError
import network.NetworkError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import util.StringUtils

/**
 * A Jellyfin server's REST API over OkHttp. It logs in with the user name and password once no access token is
 * known (token() reads the stored one, saveToken keeps a new one) and sends the token with every call; a token that
 * the server refuses is dropped and the login runs again once.
 */
class JellyfinClient(
    serverUrl: String,
    private val username: String,
    private val password: String,
    private val deviceIdentifier: String,
    private val token: suspend () -> String?,
    private val saveToken: suspend (String) -> Unit,
) : MediaMapper.Api {
    /**
     * null means no token is known yet; get fills it from token() or from login.
     */
    private var accessToken: String? = null

    /**
     * For example, with accessToken "abc" the value ends in , Token="abc". While the token is
     * null, as during login, no Token part is added.
     */
    private val authorization: String
        get() = "MediaBrowser Client=\"Twelve\", Device=\"Android\", DeviceId=\"$deviceIdentifier\", Version=\"1.0\"" +
            (accessToken?.let { ", Token=\"$it\"" } ?: "")

    /**
     * The interceptor recomputes authorization on every request, so a token changed by login
     * applies to the very next request.
     */
    val client = RestClient(
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
        }.build(),
        Uri.parse(serverUrl),
    )

    /**
     * A body turns the request into a JSON POST, otherwise it is a GET. An ErrorResult is rebuilt
     * with the same error and throwable.
     */
    private suspend fun send(path: List<String>, params: List<Pair<String, Any?>>, body: JsonObject? = null): ApiResult<JsonObject> {
        val request = StringUtils.buildRequest(
            client.createUrl(path, params), if (body == null) "GET" else "POST",
            body?.toString()?.toRequestBody("application/json".toMediaType()),
        )
        return when (val result = client.execute(request, JsonObject::class)) {
            is SuccessResult -> result
            is ErrorResult -> ErrorResult(result.error, result.message)
        }
    }

    private suspend fun login(): ApiResult<String> {
        // Clearing the token first keeps any old token out of the login request's header.
        accessToken = null
        val body = buildJsonObject { put("Username", username); put("Pw", password) }
        // A successful response must contain AccessToken, which is kept in memory and passed to
        // saveToken. A failed login's error is cast to NetworkError and converted with b_2.j0.
        return when (val result = send(listOf("Users", "AuthenticateByName"), emptyList(), body)) {
            is SuccessResult -> SuccessResult(result.data.string("AccessToken")!!).also {
                accessToken = it.data
                saveToken(it.data)
            }
            is ErrorResult -> ErrorResult(b_2.j0(result.error as NetworkError), result.message)
        }
    }

    private suspend fun get(path: List<String>, params: List<Pair<String, Any?>> = emptyList()): ApiResult<JsonObject> {
        // Traced: with no token in memory and a stored token t1, the request goes out with t1. On
        // a 401, login obtains t2 and the request is sent once more with t2. That second response
        // is final, even if it is another 401.
        if (accessToken == null) accessToken = token()
        // A failed login ends the call with its error, and the request is never sent.
        if (accessToken == null) (login() as? ErrorResult)?.let { return ErrorResult(it.error, it.message) }
        var result = send(path, params)
        if ((result as? ErrorResult)?.error == HttpError(401)) {
            (login() as? ErrorResult)?.let { return ErrorResult(it.error, it.message) }
            result = send(path, params)
        }
        // Any error left at this point is cast to NetworkError and converted with b_2.j0.
        return when (result) {
            is SuccessResult -> result
            is ErrorResult -> ErrorResult(b_2.j0(result.error as NetworkError), result.message)
        }
    }

    /**
     * Returns a key's text only for a primitive; a missing key, an object, an array or JSON null
     * all give null.
     */
    private fun JsonObject.string(key: String) = (get(key) as? JsonPrimitive)?.contentOrNull

    /**
     * The regex inserts dashes into a 32-character id, so 0123456789abcdef0123456789abcdef becomes
     * 01234567-89ab-cdef-0123-456789abcdef, which UUID.fromString can parse. Unknown types map to
     * null. Dividing 100-nanosecond RunTimeTicks by 10,000 gives milliseconds: 1,800,000,000
     * becomes 180,000.
     */
    private fun item(o: JsonObject) = MediaMapper.Item(
        UUID.fromString(o.string("Id")!!.replace(Regex("(.{8})(.{4})(.{4})(.{4})(.{12})"), "$1-$2-$3-$4-$5")),
        o.string("Name"),
        when (o.string("Type")) {
            "MusicAlbum" -> api.MediaType.MUSIC_ALBUM
            "Playlist" -> api.MediaType.PLAYLIST
            "Audio" -> api.MediaType.AUDIO
            else -> null
        },
        ((o["UserData"] as? JsonObject)?.get("IsFavorite") as? JsonPrimitive)?.booleanOrNull,
        o.string("AlbumArtist"),
        o.string("Album"),
        o.string("ProductionYear")?.toIntOrNull(),
        (o["RunTimeTicks"] as? JsonPrimitive)?.longOrNull?.div(10_000),
        // A song plays from the server's audio URL, with the access token as its authentication.
        if (o.string("Type") != "Audio") null
        else Uri.parse(client.createUrl(listOf("Audio", o.string("Id")!!, "stream"), listOf("static" to true, "api_key" to accessToken))),
    )

    /**
     * Maps each element of the response's Items array through item; errors pass through with the
     * same error and throwable.
     */
    private suspend fun page(path: List<String>, params: List<Pair<String, Any?>>): ApiResult<MediaMapper.Page> =
        when (val result = get(path, params)) {
            is SuccessResult -> SuccessResult(MediaMapper.Page((result.data["Items"] as JsonArray).map { item(it.jsonObject) }))
            is ErrorResult -> ErrorResult(result.error, result.message)
        }

    /**
     * For example, a NAME rule with flag set sends sortBy=SortName and sortOrder=Descending; any
     * other key sorts by DateCreated.
     */
    private fun sorting(rule: SortingStrategy) = listOf(
        "sortBy" to if (rule.sortKey == SortKey.NAME) "SortName" else "DateCreated",
        "sortOrder" to if (rule.flag) "Descending" else "Ascending",
    )

    /**
     * Restricts the query to one item type, searches recursively, then appends the sort
     * parameters.
     */
    private fun items(type: String, rule: SortingStrategy) = listOf("includeItemTypes" to type, "recursive" to true) + sorting(rule)

    override suspend fun fetchItem(id: UUID): ApiResult<MediaMapper.Item> = when (val result = get(listOf("Items", id.toString()))) {
        is SuccessResult -> SuccessResult(item(result.data))
        is ErrorResult -> ErrorResult(result.error, result.message)
    }

    /**
     * Lists items whose parentId is id, of any type.
     */
    override suspend fun fetchChildren(id: UUID) = page(listOf("Items"), listOf("parentId" to id))

    override suspend fun fetchTracks(id: UUID) = page(listOf("Items"), listOf("parentId" to id, "includeItemTypes" to "Audio"))

    /**
     * Finds MusicAlbum items credited to the artist id, searching recursively.
     */
    override suspend fun fetchAlbumsOf(id: UUID) =
        page(listOf("Items"), listOf("artistIds" to id, "includeItemTypes" to "MusicAlbum", "recursive" to true))

    /**
     * Reads the lyrics of the audio item id. A response without a Lyrics array gives
     * MediaMapper.Lyrics(null).
     */
    override suspend fun fetchAlbumDetail(id: UUID): ApiResult<MediaMapper.Lyrics> =
        when (val result = get(listOf("Audio", id.toString(), "Lyrics"))) {
            is SuccessResult -> SuccessResult(MediaMapper.Lyrics((result.data["Lyrics"] as? JsonArray)?.map {
                // A missing or non-numeric Start falls back to 0.
                MediaMapper.Line(it.jsonObject.string("Text"), it.jsonObject.string("Start")?.toLongOrNull() ?: 0L)
            }))
            is ErrorResult -> ErrorResult(result.error, result.message)
        }

    override suspend fun fetchAlbumPage(sortingRule: SortingStrategy) = page(listOf("Items"), items("MusicAlbum", sortingRule))

    override suspend fun fetchInfoPage(sortingRule: SortingStrategy) = page(listOf("Artists"), sorting(sortingRule))

    override suspend fun fetchArtistPage(sortingRule: SortingStrategy) = page(listOf("Items"), items("Playlist", sortingRule))

    suspend fun fetchSongPage(sortingRule: SortingStrategy) = page(listOf("Items"), items("Audio", sortingRule))

    /**
     * Genres are always sorted by name, with no order parameter.
     */
    suspend fun fetchGenres() = page(listOf("MusicGenres"), listOf("sortBy" to "SortName"))

    suspend fun search(query: String) =
        page(listOf("Items"), listOf("searchTerm" to query, "includeItemTypes" to "MusicArtist,MusicAlbum,Playlist,Audio", "recursive" to true))
}
