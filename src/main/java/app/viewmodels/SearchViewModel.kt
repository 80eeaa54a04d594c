package app.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.media.AlbumRepository
import app.media.MediaViewModel
import app.search.SearchFlowLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The search of the library screen: each query goes through SearchFlowLambda's search branch (trimmed; blank gives
 * an empty success, else "%query%" over the current media source). results is null until the first result arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(application: Application) : ControllerClient(application) {
    val query = MutableStateFlow("")

    val results: StateFlow<Any?> = query
        .transformLatest<String, Any?> { SearchFlowLambda(SEARCH, this@SearchViewModel)(this, it) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private companion object {
        // Every kind past 18 is SearchFlowLambda's search branch.
        const val SEARCH = 19
    }
}

// CreatePlaylistDialogFragment's: the new playlist goes to the current media source.
class CreatePlaylistViewModel(application: Application) : MediaViewModel(application) {
    suspend fun createPlaylist(name: String): Any? = edit { AlbumRepository(repository.sourceFlow.value).createPlaylist(name) }
}
