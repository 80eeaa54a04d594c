/*
 * Connects the view model's sheetUpdates flow to a PlaybackSheetUpdateAction for this bottom sheet
 * through FlowHelpers.collect.
 */
package app.ui.collectors

import app.search.FlowHelpers
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment

suspend fun PlaybackControlBottomSheetDialogFragment.collectPlaybackSheet() =
    FlowHelpers.collect(viewModel.sheetUpdates, action = PlaybackSheetUpdateAction(this, null))
