package app.viewmodels

import android.app.Application
import android.content.ContentUris
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.SongRef
import app.data.SuccessResult
import app.media.HomeSectionsSuspend
import app.media.MediaQueryLambda
import app.media.MediaSource
import app.model.HomeSection
import app.models.Album
import app.net.flow.ResultTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.SortKey
import model.SortingStrategy
import org.raltero.twelve.TwelveApplication
import app.media.MediaRepository as LocalSource

// The home sections of the current media source: most played albums, then random albums, artists and genres.
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application as TwelveApplication

    /** The sections to show (empty ones left out); null until the first list is ready. */
    val sections: StateFlow<List<HomeSection>?> = app.mediaRepository.sourceFlow
        .flatMapLatest { source ->
            combine(mostPlayed(source), source.getAlbums(BY_NAME), source.getArtists(BY_NAME), source.getGenres()) { a, b, c, d ->
                HomeSectionsSuspend(5, null, 0).apply {
                    first = a
                    second = b
                    third = c
                    fourth = d
                }.s(Unit)
            }
        }
        .through(UNWRAP)
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null) as StateFlow<List<HomeSection>?>

    // Albums of the most played audios, in play-count order; only the local source keeps play counts.
    private fun mostPlayed(source: MediaSource): Flow<Any?> {
        if (source !is LocalSource) return flowOf(SuccessResult(emptyList<Any?>()))
        return (app.database.localMediaStatsDao.all as Flow<Any?>).through(4)
            .flatMapLatest { uris -> source.loadByIds(uris as List<*>) }
            .flatMapLatest { songs: List<SongRef?> ->
                val ids = songs.mapNotNull { it?.albumUri?.let(ContentUris::parseId) }.distinct()
                if (ids.isEmpty()) flowOf(emptyList())
                else flow<Any?> { MediaQueryLambda(3, source)(this, ids) }.map { albums ->
                    ids.mapNotNull { id -> (albums as List<Album>).find { ContentUris.parseId(it.uri) == id } }
                }
            }
            .through(1)
    }

    private fun Flow<Any?>.through(case: Int): Flow<Any?> = flow { this@through.collect(ResultTransform(this, case)) }

    private companion object {
        val BY_NAME = SortingStrategy(SortKey.NAME, false)

        // ResultTransform's last branch: SuccessResult -> its data; an error is logged and dropped.
        const val UNWRAP = -1
    }
}
