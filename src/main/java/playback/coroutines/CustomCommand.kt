/*
 * Custom session commands for the shuffle and repeat buttons, each with its command string; label
 * picks the button's text from the current mode.
 */
package playback.coroutines

import androidx.media3.common.Player
import org.raltero.twelve.R

enum class CustomCommand(val sessionCommand: String) {
    TOGGLE_SHUFFLE("toggle_shuffle"),
    TOGGLE_REPEAT("toggle_repeat");

    // The name of the command's button, which tells the mode it toggles.
    fun label(repeatMode: Int, shuffle: Boolean) = when (this) {
        TOGGLE_SHUFFLE -> if (shuffle) R.string.now_playing_shuffle_on else R.string.now_playing_shuffle_off
        // REPEAT_MODE_OFF and any unlisted mode read as off.
        TOGGLE_REPEAT -> when (repeatMode) {
            Player.REPEAT_MODE_ALL -> R.string.now_playing_repeat_all
            Player.REPEAT_MODE_ONE -> R.string.now_playing_repeat_one
            else -> R.string.now_playing_repeat_off
        }
    }
}
