/*
 * Wraps the start and end offsets in a PlaybackSheetAction for this sheet and passes it to the
 * view lifecycle owner's j call.
 */
package app.ui.collectors

import androidx.lifecycle.j
import org.raltero.twelve.fragments.PlaybackControlBottomSheetDialogFragment

suspend fun PlaybackControlBottomSheetDialogFragment.updatePlaybackSheetOffset(startOffset: Float, endOffset: Float) = viewLifecycleOwner.j(PlaybackSheetAction(this, startOffset, endOffset, null))
