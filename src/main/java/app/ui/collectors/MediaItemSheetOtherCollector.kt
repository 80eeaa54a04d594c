/*
 * Sends detailsFlow values to handleDetails and cancels an unfinished call when a newer value
 * arrives.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MediaItemBottomSheetDialogFragment.mediaItemSheetOtherCollector() {
    viewModel.detailsFlow.collectLatest(this::handleDetails)
}
