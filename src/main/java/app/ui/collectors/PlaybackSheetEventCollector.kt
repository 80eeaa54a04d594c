/*
 * Sends the bottom sheet view model's event flow through FlowHelpers.collect to a
 * PlaybackSheetEventAction bound to this dialog fragment.
 */
package app.ui.collectors

import app.search.FlowHelpers
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment

suspend fun PlaybackControlBottomSheetDialogFragment.collectPlaybackSheetEvent() =
    FlowHelpers.collect(viewModel.event, action = PlaybackSheetEventAction(this, null))
