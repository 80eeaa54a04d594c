/*
 * Shows the playback controls sheet. onViewCreated wires the speed slider to the session
 * controller and launches four collector functions on the view's lifecycle scope. handleState,
 * handleUpdate and handleEvent take untyped values and cast them to PlaybackParameters, a media
 * item and Player.Events. The speed travels one way through the slider's touch listener and the
 * other way through handleState, and the sheet closes itself through the navigation back stack.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.navigation.NavController
import app.media.NowPlayingViewModel
import app.ui.collectors.collectPlaybackSheet
import app.ui.collectors.collectPlaybackSheetEvent
import app.ui.collectors.collectPlaybackSheetState
import app.ui.collectors.updatePlaybackSheetOffset
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch
import org.raltero.twelve.R

// The playback controls sheet, over the now-playing screen: the playing item and the playback speed, from 0.25x to 2x.
class PlaybackControlBottomSheetDialogFragment : h0.z_2() {
    val viewModel by screenViewModel<NowPlayingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_playback_control_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val slider = view.requireViewById<Slider>(R.id.playbackSpeedSlider)
        // Only the top of the slider is set here. A value under MIN_SPEED is raised when the speed
        // is sent.
        slider.valueTo = MAX_SPEED
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The speed is sent once, when the touch ends, and not on each progress change.
            // Setting the slider from handleState fires no touch, so it sends nothing back.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // A drag that ends at 0.1 sends 0.25, and one that ends at 1.5 sends 1.5. With no
                // controller connected nothing is sent.
                viewModel.controller?.setPlaybackSpeed(slider.value.coerceAtLeast(MIN_SPEED))
            }
        })
        // Each collector runs in its own coroutine, so one suspended collect does not hold up the
        // others, and each is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectPlaybackSheetState() }
        viewLifecycleOwner.lifecycleScope.launch { collectPlaybackSheet() }
        viewLifecycleOwner.lifecycleScope.launch { collectPlaybackSheetEvent() }
        // The sheet slides up from the bottom of the screen.
        viewLifecycleOwner.lifecycleScope.launch { updatePlaybackSheetOffset(view.resources.displayMetrics.heightPixels.toFloat(), 0f) }
    }

    /**
     * Pops this sheet off the navigation back stack.
     */
    private fun close() = (a.a_2.t(this) as NavController).popBackStack()

    suspend fun handleState(state: Any?) {
        // A null state returns at once and leaves the slider and label as they were.
        val speed = (state as PlaybackParameters? ?: return).speed
        requireView().requireViewById<Slider>(R.id.playbackSpeedSlider).value = speed
        // The label is formatted with the same speed, so a speed of 1.5 puts 1.5 in both the
        // slider and the text.
        requireView().requireViewById<TextView>(R.id.playbackSpeedTextView).text = requireContext().getString(R.string.playback_speed, speed)
    }

    // The playing item's title heads the sheet.
    suspend fun handleUpdate(update: Any?) {
        // A null update, or an item with no metadata title, leaves the title empty.
        requireView().requireViewById<TextView>(R.id.titleTextView).text = (update as n0.G_2?)?.mediaMetadata?.title
    }

    // Once the queue is cleared there is nothing to control: the sheet closes.
    suspend fun handleEvent(event: Any?) {
        // With no controller the count is null, null == 0 is false, and the sheet stays open.
        if ((event as Player.Events).contains(Player.EVENT_TIMELINE_CHANGED) && viewModel.controller?.mediaItemCount == 0) close()
    }

    /**
     * The speed range, 0.25x to 2x, is kept partly by the slider's top and partly when the speed
     * is sent.
     */
    private companion object {
        const val MIN_SPEED = 0.25f
        const val MAX_SPEED = 2f
    }
}
