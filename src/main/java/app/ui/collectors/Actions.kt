/*
 * Wraps fragment handlers as suspend lambdas and flow collectors, and starts the flows that feed
 * the now playing, stats and lyrics screens. Each FragmentAction subclass forwards the collected
 * value to one method of its fragment; the extra constructor argument is not used. The stats
 * dialog collects its three flows in parallel only while its view is at least started, and
 * restarts them on each start.
 */
package app.ui.collectors

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.media.NowPlayingViewModel
import app.search.FlowHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.raltero.twelve.fragments.LyricsFragment
import org.raltero.twelve.fragments.ManageProviderFragment
import org.raltero.twelve.fragments.NowPlayingFragment
import org.raltero.twelve.fragments.NowPlayingStatsDialogFragment
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment
import org.raltero.twelve.fragments.QueueFragment

/**
 * Forwards each collected value to block unchanged; subclasses only choose which fragment method
 * that is.
 */
open class FragmentAction(private val block: suspend (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = block(value)
}

class MainStateAction(fragment: MainFragment2, c: Any?) : FragmentAction(fragment::handleState)
class MainEventAction(fragment: MainFragment2, c: Any?) : FragmentAction(fragment::handleEvent)
class StateHolderStateAction(fragment: StateHolderFragment, c: Any?) : FragmentAction(fragment::handleState)
class StateHolderEventAction(fragment: StateHolderFragment, c: Any?) : FragmentAction(fragment::handleEvent)
class ManageProviderAction(fragment: ManageProviderFragment, c: Any?) : FragmentAction(fragment::handleState)
class NowPlayingItemAction(fragment: NowPlayingFragment, c: Any?) : FragmentAction(fragment::handleNowPlaying)
class NowPlayingQueueAction(fragment: NowPlayingFragment, c: Any?) : FragmentAction(fragment::handleQueue)
class PlaybackSheetUpdateAction(fragment: PlaybackControlBottomSheetDialogFragment, c: Any?) : FragmentAction(fragment::handleUpdate)
class PlaybackSheetEventAction(fragment: PlaybackControlBottomSheetDialogFragment, c: Any?) : FragmentAction(fragment::handleEvent)
class PlaybackSheetStateAction(fragment: PlaybackControlBottomSheetDialogFragment, c: Any?) : FragmentAction(fragment::handleState)

// Moves the sheet's content between the two offsets while the view is started.
class PlaybackSheetAction(
    private val fragment: PlaybackControlBottomSheetDialogFragment,
    private val startOffset: Float,
    private val endOffset: Float,
    c: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting the start offset first makes the animation run from startOffset even if the view
        // was left elsewhere; with no view both calls do nothing.
        fragment.view?.translationY = startOffset
        fragment.view?.animate()?.translationY(endOffset)
    }
}

class QueueFragmentAction(private val fragment: QueueFragment, c: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Does not return until the queue flow completes or the caller is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.queue.collect { fragment.handleQueue(it) }
}

class NowPlayingVisibilityAction(
    private val scope: CoroutineScope,
    c: Any?,
    private val fragment: NowPlayingFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-null value shows the now playing view; null hides it.
        fragment.nowPlayingView.isVisible = value != null
    }
}

// The stats dialog while its view is started: whether there are stats (NowPlayingStatsCollector), the output format and
// the MIME type.
@Suppress("UNCHECKED_CAST")
fun NowPlayingStatsDialogFragment.collectNowPlayingStats() {
    // Scoped to this dialog, so the same view model survives view recreation.
    val viewModel = ViewModelProvider(this).get(NowPlayingViewModel::class.java)
    viewLifecycleOwner.lifecycleScope.launch {
        // Cancels the three collectors when the view drops below started and launches them again
        // on the next start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // FlowHelpers.collect uses collectLatest, so a stats handler still running is
            // cancelled when a newer value arrives.
            launch { FlowHelpers.collect(viewModel.statsAvailable, NowPlayingStatsCollector(this@collectNowPlayingStats, null) as suspend (Boolean) -> Unit) }
            launch { viewModel.audioFormat.collect { handleAudioFormat(it) } }
            launch { viewModel.mimeType.collect { handleMimeType(it) } }
        }
    }
}

suspend fun lyricsLifecycleBlock(fragment: LyricsFragment) = lyricsFlowCollector(fragment)

suspend fun nowPlayingLifecycleBlock(fragment: NowPlayingFragment) {
    // coroutineScope returns only after both collectors finish, and cancelling it cancels both.
    kotlinx.coroutines.coroutineScope {
        launch { nowPlayingFlowCollector(fragment) }
        launch { nowPlayingStateCollector(fragment) }
    }
}
