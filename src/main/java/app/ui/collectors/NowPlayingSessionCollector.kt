/*
 * Collects the view model's nowPlayingVisible flow with a lambda that forwards the Boolean it
 * receives, plus the given scope, to updateNowPlayingVisibility.
 */
package app.ui.collectors

import app.search.FlowHelpers
import kotlinx.coroutines.CoroutineScope
import org.raltero.twelve.fragments.NowPlayingFragment

suspend fun NowPlayingFragment.collectNowPlayingSession(scope: CoroutineScope) =
    FlowHelpers.collect(viewModel.nowPlayingVisible, action = { updateNowPlayingVisibility(scope, it) })
