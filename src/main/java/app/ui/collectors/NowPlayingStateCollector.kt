/*
 * Sends nowPlayingState values to handleNowPlayingState and cancels an unfinished call when a
 * newer value arrives.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.NowPlayingFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun nowPlayingStateCollector(fragment: NowPlayingFragment) {
    fragment.viewModel.nowPlayingState.collectLatest(fragment::handleNowPlayingState)
}
