/*
 * Passes mediaItemFlow values and the caller's scope to handleMediaItem, and a newer item cancels
 * the call still handling the older one.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun mediaItemSheetFlowCollector(fragment: MediaItemBottomSheetDialogFragment, scope: CoroutineScope) {
    fragment.viewModel.mediaItemFlow.collectLatest {
        // Coroutines started in scope are not children of this call, so that cancellation does not
        // stop them.
        fragment.handleMediaItem(scope, it)
    }
}
