package app.media

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import app.flow.IndexedFlow
import app.flow.PreferencesFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

// Play/pause, repeat mode (Player.REPEAT_MODE_*) and shuffle of the player.
data class NowPlayingState(val isPlaying: Boolean, val repeatMode: Int, val shuffle: Boolean)

// The queue and the index of its current item.
data class QueueState(val items: List<n0.G_2>, val currentIndex: Int)

// The now-playing screens' view model: eventsFlow carries the player's events (Player.Events) as they arrive.
@OptIn(ExperimentalCoroutinesApi::class)
open class NowPlayingViewModel(application: Application) : MediaViewModel(application) {
    val eventsFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            eventsFlow.tryEmit(events)
        }
    }

    private val player = mediaController.filterNotNull()

    // The current media item (n0.G_2), null while the queue is empty.
    val nowPlaying: StateFlow<Any?> = run(10)
        .stateIn(viewModelScope, SharingPolicy(), null)
    val nowPlayingFlow: Flow<Any?> get() = nowPlaying

    val nowPlayingState: StateFlow<NowPlayingState?> = player.flatMapLatest { player ->
        combine(
            flow { MediaActionRunner(0, this@NowPlayingViewModel)(this, player) },
            changes(player, 8) { repeatMode },
            changes(player, 9) { shuffleModeEnabled },
        ) { isPlaying, repeatMode, shuffle -> NowPlayingState(isPlaying as Boolean, repeatMode, shuffle) }
    }.stateIn(viewModelScope, SharingPolicy(), null)

    val queue: StateFlow<QueueState?> = player.flatMapLatest { player ->
        changes(player, 7) { QueueState((0 until mediaItemCount).map { getMediaItemAt(it) }, currentMediaItemIndex) }
    }.stateIn(viewModelScope, SharingPolicy(), null)

    // The playback parameters (speed) of the controls sheet.
    val state: StateFlow<Any?> = run(1)
        .stateIn(viewModelScope, SharingPolicy(), null)

    // Position and duration while something is connected.
    val position: Flow<Pair<Long?, Long?>> = player.flatMapLatest { PlaybackPositionPoller(it).poll() }

    val controller get() = mediaController.value

    // Read by a first-commit collector that no screen runs (NowPlayingSessionCollector).
    val nowPlayingVisible = kotlinx.coroutines.flow.MutableStateFlow(false)

    // The controls sheet's updates (the current item) and events (the player's).
    val sheetUpdates: Flow<Any?> get() = nowPlaying
    val event: Flow<Any?> get() = eventsFlow

    // The stats dialog: the selected audio track's format, its output format (SuspendFunctions 6, shown while
    // playing) and MIME type (SuspendFunctions 8); there are stats when either is known.
    private val audioTrackFormat: Flow<n0.p_2?> = run(9).map { tracks ->
        (tracks as Tracks).groups.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }?.getTrackFormat(0)
    }
    val audioFormat: Flow<Any?> = combine(audioTrackFormat.map { it?.let { format -> o0.b_2(format) } }, run(0),
        SuspendFunctions(3, null, 6) as suspend (Any?, Any?) -> Any?)
    val mimeType: Flow<Any?> = combine(audioTrackFormat, nowPlaying, SuspendFunctions(3, null, 8) as suspend (Any?, Any?) -> Any?)
    val statsAvailable: Flow<Boolean> = combine(audioFormat, mimeType) { format, mime -> format != null || mime != null }

    override fun onConnected(controller: z1.w_2) {
        controller.addListener(listener)
        super.onConnected(controller)
    }

    // A player value now and after each event that IndexedFlow's index lets through.
    private fun <T> changes(player: z1.w_2, index: Int, read: z1.w_2.() -> T): Flow<T> =
        IndexedFlow(PreferencesFlow(eventsFlow, index), index).map { player.read() }.onStart { emit(player.read()) }

    // The first commit's MediaActionRunner case over the connected controller.
    protected fun run(kind: Int): Flow<Any?> = player.transformLatest<z1.w_2, Any?> { MediaActionRunner(kind, this@NowPlayingViewModel)(this, it) }
}
