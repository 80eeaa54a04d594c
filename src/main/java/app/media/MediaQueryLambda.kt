/*
 * Runs one of six media lookups, chosen by caseIndex, and streams the result into the given
 * collector after casting the untyped input to what that case expects. Cases 0 and 3 query the
 * albums table and wrap the cursor flow through the repository. Case 2 reads album ids of audio
 * items named by content uris. Case 1 combines per-song lyric loads. Case 4 and the fallback map
 * repository id lookups, and the fallback resolves a playlist's items.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import app.data.ContentQueries
import app.model.ApiError
import app.model.ErrorResult
import app.model.PlaylistWithItems
import app.model.SongRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * caseIndex fixes the branch for the whole instance. The generic casts check only the outer type,
 * so element types are not verified at the cast.
 */
class MediaQueryLambda(private val caseIndex: Int, private val repository: MediaRepository) {
  suspend operator fun invoke(
      collector: FlowCollector<Any?>,
      it: Any?,
  ) {
    when (caseIndex) {
      0 -> {
        // A two-id list builds "_ID IN (?, ?)" and passes the ids as strings, one per placeholder,
        // in the same order.
        val albumsFlow =
            ContentQueries.query(
                repository.resolver,
                repository.albumsUri,
                projection = MediaRepository.projection,
                queryArgs =
                    bundleOf(
                        Pair(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "${MediaStore.Audio.Media._ID} IN (${List(
                                (it as List<Long>).size,
                            ) { "?" }
                                .joinToString(", ")})",
                        ),
                        Pair(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            it.map(Any?::toString).toTypedArray(),
                        ),
                    ),
            )
        collector.emitAll(repository.wrap(albumsFlow))
      }
      1 -> {
        val songs = it as List<SongRef>
        // Combine one flow per song; an empty list yields a single empty result
        val songsFlow =
            if (songs.isNotEmpty()) {
              // combine waits until every per-song flow has produced a value before its first
              // emission. It then re-emits the whole list, in input order, whenever any song's
              // loaded data changes.
              combine(
                  songs.map { song ->
                    repository.songSource.dao().load(song.id)
                        .map {
                          SongMapper.map(
                              song,
                              lyricInfo = it,
                          )
                        }
                  },
              ) { it.toList() }
            } else {
              flowOf(emptyList<SongRef>())
            }
        collector.emitAll(songsFlow)
      }
      // This case queries the audio table rather than albums and projects only ALBUM_ID. Each
      // uri's trailing numeric id becomes an argument, so ".../media/42" gives "42". The raw query
      // flow is emitted without going through the repository wrapper.
      2 -> {
        collector.emitAll(
            ContentQueries.query(
                repository.resolver,
                repository.audiosUri,
                projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID),
                queryArgs =
                    bundleOf(
                        Pair(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "${MediaStore.Audio.Media._ID} IN (${List((it as List<Uri>).size) { "?" }.joinToString(", ")})",
                        ),
                        Pair(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            it.map(ContentUris::parseId).map(Any?::toString).toTypedArray(),
                        ),
                    ),
            ),
        )
      }
      // Unlike case 0, this matches on the ALBUM_ID column instead of _ID, and the cursor flow
      // goes through repository.wrap.
      3 -> {
        collector.emitAll(
            repository.wrap(
                ContentQueries.query(
                    repository.resolver,
                    repository.albumsUri,
                    projection = MediaRepository.projection,
                    queryArgs =
                        bundleOf(
                            Pair(
                                ContentResolver.QUERY_ARG_SQL_SELECTION,
                                "${MediaStore.Audio.Media.ALBUM_ID} IN (${List((it as List<Long>).size) { "?" }.joinToString(", ")})",
                            ),
                            Pair(
                                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                                it.map(Any?::toString).toTypedArray(),
                            ),
                        ),
                ),
            ),
        )
      }
      // Each emission of loadByIds is turned into an album result by AlbumMapper.
      4 -> {
        collector.emitAll(
            repository.loadByIds(it as List<Long>)
                .map { AlbumMapper.map(it) },
        )
      }
      else -> {
        (it as PlaylistWithItems?)?.let { playlist ->
          val artwork = ArtworkMapper.map(playlist.playlist)
          // Artwork is computed once from the playlist and reused for every emission. Because
          // emitAll returns Unit, the ?: branch runs only when the playlist is null, and it then
          // emits a single NOT_FOUND error result.
          collector.emitAll(
              repository.loadByIds(playlist.items)
                  .map {
                    ArtistMapper.map(
                        artwork,
                        it,
                    )
                  },
          )
        } ?: collector.emitAll(flowOf(ErrorResult(ApiError.NOT_FOUND, null)))
      }
    }
  }
}
