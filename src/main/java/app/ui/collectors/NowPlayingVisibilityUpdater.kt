/*
 * Shows or hides the now-playing view according to the Boolean it gets.
 */
package app.ui.collectors

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import org.raltero.twelve.fragments.NowPlayingFragment

suspend fun NowPlayingFragment.updateNowPlayingVisibility(
    scope: CoroutineScope,
    nowPlayingVisible: Boolean,
) = if (nowPlayingVisible) {
    nowPlayingView.isVisible = true
    // Only the visible branch collects nowPlayingEvents, passing the caller's scope to
    // NowPlayingVisibilityAction; the hidden branch only clears visibility.
    nowPlayingEvents.collect(NowPlayingVisibilityAction(scope, null, this))
} else {
    nowPlayingView.isVisible = false
}
