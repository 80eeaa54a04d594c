/*
 * Sends tracksFlow values to handleTracks and cancels an unfinished call once a newer value
 * arrives.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MediaItemBottomSheetDialogFragment.mediaItemSheetStateCollector() {
    viewModel.tracksFlow.collectLatest(this::handleTracks)
}
