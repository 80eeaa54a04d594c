/*
 * Hands the view model's queue flow to FlowHelpers.collect with a NowPlayingQueueAction bound to
 * this fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers
import org.raltero.twelve.fragments.NowPlayingFragment

suspend fun NowPlayingFragment.collectNowPlayingQueue() =
    FlowHelpers.collect(viewModel.queue, action = NowPlayingQueueAction(this, null))
