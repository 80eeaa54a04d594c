package org.raltero.twelve.services

import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.raltero.twelve.repositories.MediaRepository
import org.raltero.twelve.repositories.ResumptionRepository
import org.raltero.twelve.ui.widgets.NowPlayingAppWidgetProvider
import playback.coroutines.MediaItemProvider
import playback.coroutines.PausePlaybackCoroutine
import playback.coroutines.PlaybackServiceProvider
import playback.coroutines.ReadyPlayerCoroutine

class PlaybackService : androidx.media3.session.MediaLibraryService(), LifecycleOwner {
    private val lifecycleRegistry = Lifecycle()
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    // The media library session (lateinit in spirit: read as non-null by the player listener).
    @JvmField
    var w: z1.b0_2? = null

    lateinit var player: n0.J_2

    val audioSessionId by lazy { PlaybackServiceProvider(this, 0)() as Int }
    val mediaRepository by lazy { PlaybackServiceProvider(this, 1)() as MediaRepository }
    val mediaItemProvider by lazy { PlaybackServiceProvider(this, 2)() as MediaItemProvider }
    private val resumptionRepository by lazy { PlaybackServiceProvider(this, 3)() as ResumptionRepository }
    private val sharedPreferences by lazy { PlaybackServiceProvider(this, 4)() as SharedPreferences }

    class ResumptionSettings(val enabled: Boolean)

    fun data() = ResumptionSettings(sharedPreferences.getBoolean("playback_resumption", true))

    fun provider() = resumptionRepository

    fun players(): List<z1.b0_2> = listOfNotNull(w)

    // The custom media buttons (repeat, shuffle) of the session.
    fun o(): List<Any> = emptyList()

    suspend fun initialize() {}

    suspend fun pausePlayback() {}

    fun onPlayerEvent(events: Any?) {
        app.remote.api.n_2(2, this).n(player, events)
    }

    fun onMediaItemChanged() {}

    fun refreshWidgets() = NowPlayingAppWidgetProvider.requestUpdate(this)

    override fun onGetSession(controllerInfo: Any?): z1.b0_2? = w

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        player = u0.B_2(this)
        w = z1.b0_2.Builder(this, player, object : z1.b0_2.Callback {}).build()
        lifecycleScope.launch { ReadyPlayerCoroutine(this@PlaybackService)() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_TOGGLE_PLAY_PAUSE && ::player.isInitialized) {
            lifecycleScope.launch { PausePlaybackCoroutine(this@PlaybackService)() }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        w?.release()
        w = null
        if (::player.isInitialized) player.release()
        super.onDestroy()
    }

    companion object {
        const val ACTION_TOGGLE_PLAY_PAUSE = "org.raltero.twelve.ACTION_TOGGLE_PLAY_PAUSE"
    }
}
