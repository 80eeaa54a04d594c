/*
 * Takes a list of album ids and queries the albums table for those ids, leaving out rows whose
 * artist id matches the id parsed from the uri. The result flow is passed through the repository
 * wrapper and forwarded into the collector.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import app.data.ContentQueries
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ArtistAlbumSongsQuery(private val repository: MediaRepository, private val uri: Uri) {
  suspend operator fun invoke(
      collector: FlowCollector<Any?>,
      lastValue: List<Long>,
  ) {
    // There is one placeholder per id, so three ids give "_ID IN (?, ?, ?)", and the argument
    // array below must then hold four strings in this order.
    val selection =
        "(${MediaStore.Audio.Media.ARTIST_ID} != ?) AND " +
            "(${MediaStore.Audio.Media._ID} IN (${List(lastValue.size) { "?" }.joinToString(", ")}))"
    val albumsFlow =
        ContentQueries.query(
            repository.resolver,
            repository.albumsUri,
            projection = MediaRepository.projection,
            queryArgs =
                bundleOf(
                    Pair(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        selection,
                    ),
                    Pair(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        // The artist id comes first, followed by one argument per album id
                        arrayOf(
                            ContentUris.parseId(uri).toString(),
                            *lastValue.map(Any?::toString).toTypedArray(),
                        ),
                    ),
                ),
        )
    // emitAll collects the wrapped flow until it completes, so this call suspends for as long as
    // that flow lasts.
    collector.emitAll(repository.wrap(albumsFlow))
  }
}
