/*
 * Sends nowPlayingFlow values to handleNowPlaying, and a newer value cancels a call that has not
 * finished.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.NowPlayingFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun nowPlayingFlowCollector(fragment: NowPlayingFragment) {
    fragment.viewModel.nowPlayingFlow.collectLatest(
        fragment::handleNowPlaying)
}
