/*
 * Data classes that kotlinx.serialization decodes a server reply into: a wrapper holding one
 * response, whose status and optional error sit beside payload fields that stay null when their
 * key is absent. List fields default to empty, so a reply missing a list decodes to an empty list
 * rather than failing. Two custom serializers turn error codes and song types into enum constants
 * and fall back to a default on unknown input. SerialName renames some fields, so a Kotlin name
 * may differ from its JSON key.
 */
package app.remote.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Subsonic REST API replies (f=json), as the server sends them under "subsonic-response".

@Serializable
data class SubsonicResponseWrapper(
    @SerialName("subsonic-response") val subsonicResponse: SubsonicResponse,
)

@Serializable
enum class ResponseStatus {
    /**
     * The SerialName values are the wire forms; the constant names themselves are not what the
     * JSON holds.
     */
    @SerialName("ok") OK,
    @SerialName("failed") FAILED,
}

/**
 * Both fields default to null, so an error object with no code or message still decodes.
 */
@Serializable
data class SubsonicError(val code: ErrorCode? = null, val message: String? = null)

/**
 * status is the only field without a default, so a reply lacking it fails to decode; license goes
 * through LicenseSerializer rather than a plugin serializer.
 */
@Serializable
data class SubsonicResponse(
    val status: ResponseStatus,
    val version: String? = null,
    val error: SubsonicError? = null,
    val albumList2: AlbumList2? = null,
    val randomSongs: Songs? = null,
    val songsByGenre: Songs? = null,
    val artists: ArtistsID3? = null,
    val artist: ArtistWithAlbumsID3? = null,
    val album: AlbumWithSongsID3? = null,
    val song: SongModel? = null,
    val genres: Genres? = null,
    val starred2: Starred2? = null,
    val playlists: Playlists? = null,
    val playlist: PlaylistWithSongs? = null,
    val lyricsList: LyricsList? = null,
    @Serializable(with = LicenseSerializer::class) val license: License? = null,
    val searchResult3: SearchResult3? = null,
)

// Subsonic error codes in declaration order: 0, 10, 20, 30, 40, 41, 42, 43, 44, 50, 60, 70 (SubsonicClient maps by ordinal).
@Serializable(with = ErrorCode.CodeSerializer::class)
enum class ErrorCode(val code: Int) {
    /**
     * Each constant carries the number the server sends, and CodeSerializer matches on that
     * number, not on the name.
     */
    GENERIC(0), MISSING_PARAMETER(10), CLIENT_TOO_OLD(20), SERVER_TOO_OLD(30),
    WRONG_CREDENTIALS(40), TOKEN_AUTH_NOT_SUPPORTED(41), AUTH_MECHANISM_NOT_SUPPORTED(42),
    CONFLICTING_AUTH(43), INVALID_API_KEY(44), NOT_AUTHORIZED(50), TRIAL_EXPIRED(60), NOT_FOUND(70);

    /**
     * Reads and writes the code as a bare JSON integer instead of a constant name.
     */
    object CodeSerializer : KSerializer<ErrorCode> {
        override val descriptor = PrimitiveSerialDescriptor("ErrorCode", PrimitiveKind.INT)
        /**
         * Writes the numeric code, so NOT_FOUND becomes 70.
         */
        override fun serialize(encoder: Encoder, value: ErrorCode) = encoder.encodeInt(value.code)
        /**
         * Searches entries for the decoded number; an unknown code such as 99 becomes GENERIC
         * instead of failing.
         */
        override fun deserialize(decoder: Decoder): ErrorCode =
            decoder.decodeInt().let { c -> entries.firstOrNull { it.code == c } ?: GENERIC }
    }
}

// AlbumID3
@Serializable
data class TrackDto(
    val id: String,
    @JvmField @SerialName("name") val title: String,
    @JvmField val artist: String? = null,
    val artistId: String? = null,
    val coverArt: String? = null,
    @JvmField @SerialName("songCount") val trackCount: Int? = null,
    val duration: Int? = null,
    @JvmField val year: Int? = null,
    val genre: String? = null,
    val starred: String? = null,
)

// ArtistID3
@Serializable
data class ArtistSummaryDto(
    val id: String,
    @JvmField val name: String,
    val coverArt: String? = null,
    val albumCount: Int? = null,
    val starred: String? = null,
)

// Child (a song)
@Serializable
data class SongModel(
    val id: String,
    val parent: String? = null,
    val title: String,
    val album: String? = null,
    val artist: String? = null,
    val track: Int? = null,
    val year: Int? = null,
    val genre: String? = null,
    val coverArt: String? = null,
    val size: Long? = null,
    val contentType: String? = null,
    val suffix: String? = null,
    val duration: Int? = null,
    val bitRate: Int? = null,
    val path: String? = null,
    val discNumber: Int? = null,
    val albumId: String? = null,
    val artistId: String? = null,
    val starred: String? = null,
    @Serializable(with = SongTypeSerializer::class) val type: MediaType? = null,
)

// A song entry's type as the server writes it ("music", "podcast", "audiobook", "video"); another value reads as music.
object SongTypeSerializer : KSerializer<MediaType> {
    /**
     * Declared as a string primitive, matching the lowercase text on the wire.
     */
    override val descriptor = PrimitiveSerialDescriptor("MediaType", PrimitiveKind.STRING)
    /**
     * Writes the lowercase constant name, so AUDIOBOOK becomes "audiobook".
     */
    override fun serialize(encoder: Encoder, value: MediaType) = encoder.encodeString(value.name.lowercase())
    /**
     * Upper-cases the input before comparing it with constant names, so "Podcast" decodes to
     * PODCAST and "movie" decodes to MUSIC.
     */
    override fun deserialize(decoder: Decoder): MediaType =
        decoder.decodeString().uppercase().let { s -> MediaType.values().firstOrNull { it.name == s } ?: MediaType.MUSIC }
}

/**
 * The genre name arrives under the JSON key value; both counts may be missing.
 */
@Serializable
data class GenreDto(
    @JvmField @SerialName("value") val name: String,
    val songCount: Int? = null,
    val albumCount: Int? = null,
)

/**
 * created and changed are renamed to dateAdded and dateModified and kept as raw strings, not
 * parsed times.
 */
@Serializable
data class PlaylistDto(
    val id: String,
    @JvmField val name: String,
    val comment: String? = null,
    val owner: String? = null,
    val songCount: Int? = null,
    val duration: Int? = null,
    @JvmField @SerialName("created") val dateAdded: String? = null,
    @JvmField @SerialName("changed") val dateModified: String? = null,
    val coverArt: String? = null,
)

/**
 * Songs arrive under entry; unlike PlaylistDto, created and changed keep their JSON names here.
 */
@Serializable
data class PlaylistWithSongs(
    val id: String,
    val name: String,
    val comment: String? = null,
    val owner: String? = null,
    val songCount: Int? = null,
    val duration: Int? = null,
    val created: String? = null,
    val changed: String? = null,
    val coverArt: String? = null,
    val entry: List<SongModel> = listOf(),
)

/**
 * Here name stays name, while TrackDto maps the same key to title.
 */
@Serializable
data class AlbumWithSongsID3(
    val id: String,
    val name: String,
    val artist: String? = null,
    val artistId: String? = null,
    val coverArt: String? = null,
    val songCount: Int? = null,
    val duration: Int? = null,
    val year: Int? = null,
    val genre: String? = null,
    val song: List<SongModel> = listOf(),
)

/**
 * Each album of the artist decodes as a TrackDto.
 */
@Serializable
data class ArtistWithAlbumsID3(
    val id: String,
    val name: String,
    val coverArt: String? = null,
    val albumCount: Int? = null,
    val album: List<TrackDto> = listOf(),
)

/**
 * One named group of artists; ArtistsID3 holds a list of these.
 */
@Serializable
data class IndexID3(val name: String, val artist: List<ArtistSummaryDto> = listOf())

/**
 * ignoredArticles stays one raw string and is not split.
 */
@Serializable
data class ArtistsID3(val index: List<IndexID3> = listOf(), val ignoredArticles: String? = null)

/**
 * Albums under the key album; a missing key gives an empty list.
 */
@Serializable
data class AlbumList2(val album: List<TrackDto> = listOf())

/**
 * Songs under the key song; a missing key gives an empty list.
 */
@Serializable
data class Songs(val song: List<SongModel> = listOf())

/**
 * Genres under the key genre; a missing key gives an empty list.
 */
@Serializable
data class Genres(val genre: List<GenreDto> = listOf())

/**
 * Playlists under the key playlist; a missing key gives an empty list.
 */
@Serializable
data class Playlists(val playlist: List<PlaylistDto> = listOf())

/**
 * Starred artists, albums and songs, each list empty when absent.
 */
@Serializable
data class Starred2(
    val artist: List<ArtistSummaryDto> = listOf(),
    val album: List<TrackDto> = listOf(),
    val song: List<SongModel> = listOf(),
)

/**
 * Search hits in the same three lists and element types as Starred2.
 */
@Serializable
data class SearchResult3(
    val artist: List<ArtistSummaryDto> = listOf(),
    val album: List<TrackDto> = listOf(),
    val song: List<SongModel> = listOf(),
)

/**
 * start may be missing; value, the line text, is required.
 */
@Serializable
data class LyricsLine(val start: Long? = null, val value: String)

/**
 * synced defaults to false, and offset and each line start are kept as raw Long values with no
 * unit conversion.
 */
@Serializable
data class StructuredLyrics(
    val lang: String? = null,
    val synced: Boolean = false,
    val line: List<LyricsLine> = listOf(),
    val displayArtist: String? = null,
    val displayTitle: String? = null,
    val offset: Long? = null,
)

/**
 * Every lyrics set in the reply, in reply order.
 */
@Serializable
data class LyricsList(val structuredLyrics: List<StructuredLyrics> = listOf())
