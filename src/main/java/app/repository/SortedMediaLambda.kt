package app.repository

import app.data.SuccessResult
import app.media.MediaSource
import app.models.SortingRule
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// transformLatest step over the current MediaSource: 0 albums, 1 artists, 2 genres, 3 playlists.
class SortedMediaLambda(private val sortingRule: SortingRule, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val source = value as MediaSource
        collector.emitAll(
            when (kind) {
                0 -> source.getAlbums(sortingRule)
                1 -> source.getArtists(sortingRule)
                // Genres come by name only; the rule can still reverse them.
                2 -> source.getGenres().map {
                    if (sortingRule.flag && it is SuccessResult<*>) SuccessResult((it.data as List<*>).reversed()) else it
                }
                else -> source.getPlaylists(sortingRule)
            }
        )
    }
}
