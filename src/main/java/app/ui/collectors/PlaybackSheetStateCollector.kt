/*
 * Pairs the bottom sheet view model's state flow with a PlaybackSheetStateAction bound to this
 * dialog fragment, handing both to FlowHelpers.collect.
 */
package app.ui.collectors

import app.search.FlowHelpers
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment

suspend fun PlaybackControlBottomSheetDialogFragment.collectPlaybackSheetState() =
    FlowHelpers.collect(
        viewModel.state,
        action = PlaybackSheetStateAction(this, null),
    )
