/*
 * Returns one service-backed value, chosen by the kind fixed at construction: an audio session id,
 * the application's media or resumption repository, a new MediaItemProvider, or the package's
 * private preferences. Any other kind, negatives included, falls to the preferences.
 */
package playback.coroutines

import android.content.Context
import android.media.AudioManager
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.services.PlaybackService

/**
 * Lazy value factory for the [PlaybackService], the value picked by [kind].
 */
class PlaybackServiceProvider(
    private val service: PlaybackService,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Kind 0 yields -1 when no AudioManager is returned, rather than a session id.
            val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager?.generateAudioSessionId() ?: -1
        }

        1 -> (service.application as TwelveApplication).mediaRepository

        2 -> MediaItemProvider(service.applicationContext, service.mediaRepository)

        3 -> (service.application as TwelveApplication).resumptionRepository

        else -> service.getSharedPreferences(service.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
