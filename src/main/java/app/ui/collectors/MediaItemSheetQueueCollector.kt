/*
 * Sends queueFlow values to handleQueue, and a newer queue cancels the handler call still working
 * on the older one.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun mediaItemSheetQueueCollector(fragment: MediaItemBottomSheetDialogFragment) {
    fragment.viewModel.queueFlow.collectLatest(fragment::handleQueue)
}
