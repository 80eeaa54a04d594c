package playback.coroutines

import org.raltero.twelve.services.PlaybackService

/**
 * A coroutine that saves the state and stops the service.
 */
internal class SaveStateAndStopCoroutine(private val service: PlaybackService) {
    suspend operator fun invoke() {
        // Save the current playback state if we want to resume it later
        if (service.data().enabled) {
            val data = service.provider()
            // Index and position are read before any session player is updated or the service
            // stops.
            val currentMediaItemIndex = service.player.B()
            val currentPosition = service.player.A()
            data.database.getResumptionPlaylistDao()
                .updateCurrentIndex(currentMediaItemIndex, currentPosition)
        }

        // Update every session player, then stop the service
        service.players().forEach { (it.a() as u0.B_2).w0(false) }
        // Stopping comes last, after every session player has been updated.
        service.stopSelf()
    }
}
