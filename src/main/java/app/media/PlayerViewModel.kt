/*
 * Keeps the selected URI request and a path as mutable state flows. It exposes a UI state that
 * combines the repository state with the URI request, and loads the current selection on demand.
 */
package app.media

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.flow.FlowAdapter
import app.model.ApiError
import app.model.ApiResult
import app.model.ErrorResult
import app.model.UriRequest
import app.repository.StateCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class PlayerViewModel(application: Application) : MediaViewModel(application) {

    val uriState = MutableStateFlow<UriRequest?>(null)
    val pathState = MutableStateFlow("")

    /**
     * The combining work runs on Dispatchers.IO, and stateIn shares it in viewModelScope, showing
     * an empty list paired with null until the first value.
     */
    val uiState = FlowAdapter(
        repository.state,
        L3.c_2(uriState),
        StateCombiner(3, null, 1)
    ).flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingPolicy(), Pair(emptyList<Any?>(), null))

    suspend fun loadSelection(): ApiResult {
        val req = uriState.value
        if (req == null) return ErrorResult(ApiError.IO, null)
        // A null result from the repository is also mapped to an IO error, as is a missing
        // request, so callers always receive an ApiResult.
        return withContext(Dispatchers.IO) {
            repository.request(req, pathState.value)
        } ?: ErrorResult(ApiError.IO, null)
    }
}
