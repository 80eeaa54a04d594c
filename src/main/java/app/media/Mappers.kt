package app.media

import app.data.ArtistInfo
import app.data.SongRef
import app.data.SuccessResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

object SongMapper {
    // The song with its favourite flag (lyricInfo) set, like SongCopierWithFlag.
    fun map(song: SongRef, lyricInfo: Boolean) = SongRef(
        song.uri, song.artwork, song.contentUri, song.mimeType, song.title, song.type, song.duration, song.artistUri,
        song.artistName, song.albumUri, song.albumName, song.discNumber, song.trackNumber, song.genreUri, song.genreName,
        song.year, lyricInfo,
    )
}

object AlbumMapper {
    fun map(songs: List<SongRef?>) = SuccessResult(Pair(MediaRepository.UNKNOWN_ARTIST, songs.filterNotNull()))
}

object ArtistMapper {
    fun map(playlist: ArtistInfo, songs: List<SongRef?>) = SuccessResult(Pair(playlist, songs.filterNotNull()))
}

/** The combine transform of ParallelFlowCollector: mode 0 emits the array as a list, mode 1 flattens the lists. */
class ArrayCombineTransform(arity: Int, completion: Continuation<*>?, private val mode: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) = ArrayFlowLambda(mode)(collector, values)
}
