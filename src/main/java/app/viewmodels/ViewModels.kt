/*
 * View models for the player, provider and library screens, several of which add nothing to their
 * base class. ProviderViewModel reaches the application's provider repository, and
 * ProviderStateLambda turns a lookup into a success or a not-found status. LyricsViewModel follows
 * the playing item and reloads its metadata when the media id or the source changes.
 */
package app.viewmodels

import android.app.Application
import android.content.Context
import app.media.MediaViewModel
import app.media.NowPlayingViewModel
import app.models.ErrorStatus
import app.models.ErrorType
import app.models.SuccessStatus
import androidx.lifecycle.AndroidViewModel
import android.net.Uri
import app.data.ApiError
import app.data.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.raltero.twelve.TwelveApplication

class SelectedListViewModel(application: Application) : MediaViewModel(application)

class ControllerEventsViewModel(application: Application) : NowPlayingViewModel(application)
class ControllerStateViewModel(application: Application) : NowPlayingViewModel(application)
class PlayerStateViewModel(application: Application) : AndroidViewModel(application)
class PlayerItemViewModel(application: Application) : AndroidViewModel(application)

open class ProviderViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A getter, so each read casts the application again and fetches providerRepository afresh.
     */
    val repository get() = getApplication<TwelveApplication>().providerRepository
}

class ProviderArgumentsViewModel(application: Application) : ProviderViewModel(application)

// Provider lookup result -> status (kind 2: a missing provider is NOT_FOUND).
class ProviderStateLambda(private val kind: Int) : suspend (Any?) -> Any? {
    /**
     * A null lookup becomes NOT_FOUND with no payload; any other value is wrapped as a success.
     */
    override suspend fun invoke(value: Any?): Any? =
        if (value != null) SuccessStatus(value) else ErrorStatus(ErrorType.NOT_FOUND, null)
}

// State of a library screen: what it shows, its one-shot events and its preferences.
open class ScreenViewModel(application: Application) : AndroidViewModel(application) {
    val sharedPreferences = application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    val state = MutableStateFlow<Any?>(null)
    /**
     * With no replay, an event sent while nobody collects is lost. The 8 extra slots let tryEmit
     * succeed while collectors lag.
     */
    val event = MutableSharedFlow<Any?>(extraBufferCapacity = 8)
}

// The playing item's lyrics from the current source (getAudioMetadata: TrackInfo); null while they load.
@OptIn(ExperimentalCoroutinesApi::class)
class LyricsViewModel(application: Application) : NowPlayingViewModel(application) {
    /**
     * distinctUntilChanged makes only a new media id restart the chain, and flatMapLatest then
     * drops the earlier load. With no id a single NOT_FOUND is emitted. Otherwise the chain
     * follows sourceFlow, so a new source reloads the same id.
     */
    val lyricsFlow: Flow<Any?> = run(10).map { (it as n0.G_2?)?.mediaId }.distinctUntilChanged().flatMapLatest { id ->
        if (id == null) flowOf(ErrorResult<Any>(ApiError.NOT_FOUND))
        else repository.sourceFlow.flatMapLatest { it.getAudioMetadata(Uri.parse(id)) }.onStart { emit(null) }
    }.flowOn(Dispatchers.IO)
}

