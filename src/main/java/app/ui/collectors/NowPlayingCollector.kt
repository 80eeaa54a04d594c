/*
 * Passes the view model's nowPlaying flow and a NowPlayingItemAction bound to this fragment to
 * FlowHelpers.collect.
 */
package app.ui.collectors

import app.search.FlowHelpers
import org.raltero.twelve.fragments.NowPlayingFragment

suspend fun NowPlayingFragment.collectNowPlaying() =
    FlowHelpers.collect(
        flow = viewModel.nowPlaying,
        action = NowPlayingItemAction(this, null),
    )
