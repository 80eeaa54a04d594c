/*
 * Runs playback as a media library service that is also its own lifecycle owner. onCreate builds
 * the player and session, handles the shuffle and repeat commands, publishes the audio session id,
 * applies skip silence and launches the ready and initialize coroutines. Item changes save the
 * queue for resumption and mark the item's play to be counted once it actually plays; both writes
 * go through one serial IO dispatcher. initialize fills only an empty player, and only with
 * resumption on.
 */
package org.raltero.twelve.services

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import app.flow.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.raltero.twelve.repositories.MediaRepository
import org.raltero.twelve.repositories.ResumptionRepository
import org.raltero.twelve.ui.widgets.NowPlayingAppWidgetProvider
import playback.coroutines.CustomCommand
import playback.coroutines.ExecuteQueryCoroutine
import playback.coroutines.InitializeCoroutine
import playback.coroutines.MediaItemProvider
import playback.coroutines.MediaItemProviderCallback
import playback.coroutines.PausePlaybackCoroutine
import playback.coroutines.PlaybackServiceProvider
import playback.coroutines.ReadyPlayerCoroutine
import playback.coroutines.SaveStateAndStopCoroutine

class PlaybackService : androidx.media3.session.MediaLibraryService(), LifecycleOwner {
    private val lifecycleRegistry = Lifecycle()
    /**
     * Its state is set by hand in onCreate and onDestroy, and lifecycleScope's coroutines are
     * cancelled when it reaches DESTROYED.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    // The media library session (lateinit in spirit: read as non-null by the player listener).
    @JvmField
    var mediaSession: z1.b0_2? = null

    lateinit var player: n0.J_2

    /**
     * Each value is resolved lazily on first use, and audioSessionId is first read in onCreate.
     */
    val audioSessionId by lazy { PlaybackServiceProvider(this, 0)() as Int }
    val mediaRepository by lazy { PlaybackServiceProvider(this, 1)() as MediaRepository }
    val mediaItemProvider by lazy { PlaybackServiceProvider(this, 2)() as MediaItemProvider }
    private val resumptionRepository by lazy { PlaybackServiceProvider(this, 3)() as ResumptionRepository }
    private val sharedPreferences by lazy { PlaybackServiceProvider(this, 4)() as SharedPreferences }

    // The database writes, one at a time in order.
    private val writes = Dispatchers.IO.limitedParallelism(1)

    // The item whose play is counted once it plays (set on each item transition).
    private var uncountedMediaId: String? = null

    class ResumptionSettings(val enabled: Boolean)

    /**
     * Resumption is on when the "playback_resumption" preference has never been set.
     */
    fun data() = ResumptionSettings(sharedPreferences.getBoolean("playback_resumption", true))

    fun provider() = resumptionRepository

    /**
     * Empty before onCreate and after onDestroy.
     */
    fun players(): List<z1.b0_2> = listOfNotNull(mediaSession)

    // The custom media buttons (shuffle, repeat) of the session, named after the player's current modes.
    fun customLayout(): List<Any> = CustomCommand.entries.map {
        // Labels are worked out from the player's modes at the time of the call, so the player
        // must already be set.
        androidx.media3.session.CommandButton(it.sessionCommand, getString(it.label(player.repeatMode, player.shuffleModeEnabled)))
    }

    // Puts the saved queue back into the empty player, at its saved item and position.
    suspend fun initialize() {
        // Returns without doing anything when resumption is off or the player already holds a
        // queue, so a restore never replaces one.
        if (!data().enabled || player.mediaItemCount > 0) return
        val saved = withContext(Dispatchers.IO) { resumptionRepository.database.getResumptionDao().get() } ?: return
        val requested = saved.items.map { n0.G_2.Builder().setMediaId((it as app.model.ResumptionItem).mediaId).build() }
        val items = withContext(Dispatchers.IO) { ExecuteQueryCoroutine(this@PlaybackService, d3.l0_2(requested.toTypedArray()))() } as List<*>
        // The check is repeated because the player may have got items while the IO work ran.
        if (items.isEmpty() || player.mediaItemCount > 0) return
        // The saved index is clamped to the restored items, so 7 with 5 items gives 4 and -1 gives
        // 0.
        player.setMediaItems(items, saved.resumptionPlaylist.startIndex.coerceIn(0, items.size - 1),
            saved.resumptionPlaylist.startPositionMs)
        player.prepare()
    }

    // Before playing from a stopped service (the widget's button), the saved queue comes back.
    suspend fun pausePlayback() = initialize()

    fun onPlayerEvent(events: Any?) {
        app.remote.api.TwoArgumentFunction(2, this).invoke(player, events)
    }

    // A new current item: the queue is saved for resumption and its play is to be counted.
    fun onMediaItemChanged() {
        // The queue, index and position are read here, before the write is launched, so the write
        // saves this moment.
        val mediaIds = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
        val index = player.currentMediaItemIndex
        val position = player.currentPosition
        uncountedMediaId = player.currentMediaItem?.mediaId
        // If the player is already set to play, the play is counted now; otherwise it waits for a
        // playback state change.
        countPlay()
        if (data().enabled) {
            lifecycleScope.launch(writes) {
                resumptionRepository.database.getResumptionDao().save(index, position, mediaIds)
            }
        }
    }

    fun onPlaybackStateChanged() {
        countPlay()
        refreshWidgets()
    }

    private fun countPlay() {
        val mediaId = uncountedMediaId ?: return
        // An item reached while paused stays pending and is counted at the first state change with
        // playWhenReady true.
        if (!player.playWhenReady) return
        uncountedMediaId = null
        lifecycleScope.launch(writes) {
            // The media id is parsed as a Uri for the play count update.
            resumptionRepository.database.getLocalMediaStatsDao().increasePlayCount(Uri.parse(mediaId))
        }
    }

    fun refreshWidgets() = NowPlayingAppWidgetProvider.requestUpdate(this)

    override fun onGetSession(controllerInfo: Any?): z1.b0_2? = mediaSession

    override fun onCreate() {
        super.onCreate()
        // Moved to STARTED so that lifecycleScope coroutines start running.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // The player takes the audio session id that is also published in the session extras.
        val exoPlayer = u0.B_2(this).apply { audioSessionId = this@PlaybackService.audioSessionId }
        player = exoPlayer
        mediaSession = z1.b0_2.Builder(this, player, object : MediaItemProviderCallback(this) {
            override fun onCustomCommand(session: z1.b0_2, controller: z1.w_2, command: Any, args: android.os.Bundle): Any {
                // Any other command is ignored, and an empty Bundle is still returned.
                when (command) {
                    CustomCommand.TOGGLE_SHUFFLE.sessionCommand ->
                        player.shuffleModeEnabled = !player.shuffleModeEnabled
                    // Repeat cycles off, all, one and back to off.
                    CustomCommand.TOGGLE_REPEAT.sessionCommand -> player.repeatMode = when (player.repeatMode) {
                        Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
                        Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
                        else -> Player.REPEAT_MODE_OFF
                    }
                }
                return android.os.Bundle.EMPTY
            }
        }).setCustomLayout(customLayout()).build()
        // The now-playing screen's visualizer captures the player's audio session.
        mediaSession!!.setSessionExtras(android.os.Bundle().apply { putInt(EXTRA_AUDIO_SESSION_ID, audioSessionId) })
        // "Skip silence" reaches the player now and after each change.
        lifecycleScope.launch {
            PreferenceStore.observeKeys(sharedPreferences, arrayOf("skip_silence"),
                { (it as SharedPreferences).getBoolean("skip_silence", false) })
                .collect { exoPlayer.skipSilenceEnabled = it as Boolean }
        }
        // Both coroutines are launched only after the player and session exist.
        lifecycleScope.launch { ReadyPlayerCoroutine(this@PlaybackService)() }
        lifecycleScope.launch { InitializeCoroutine(this@PlaybackService)() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The toggle is ignored until onCreate has set the player.
        if (intent?.action == ACTION_TOGGLE_PLAY_PAUSE && ::player.isInitialized) {
            lifecycleScope.launch { PausePlaybackCoroutine(this@PlaybackService)() }
        }
        // The base class still handles every intent, including the toggle.
        return super.onStartCommand(intent, flags, startId)
    }

    // The app's task is gone: the place in the queue is saved and the service stops.
    override fun onTaskRemoved(rootIntent: Intent?) {
        lifecycleScope.launch { SaveStateAndStopCoroutine(this@PlaybackService)() }
    }

    override fun onDestroy() {
        // The lifecycle is marked destroyed first, so its coroutines are cancelled before the
        // session and player are released.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        mediaSession?.release()
        mediaSession = null
        // Guards an onDestroy that comes before the player was set.
        if (::player.isInitialized) player.release()
        super.onDestroy()
    }

    companion object {
        const val ACTION_TOGGLE_PLAY_PAUSE = "org.raltero.twelve.ACTION_TOGGLE_PLAY_PAUSE"
        const val EXTRA_AUDIO_SESSION_ID = "audio_session_id"
    }
}
