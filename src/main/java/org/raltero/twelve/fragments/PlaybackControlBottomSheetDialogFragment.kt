package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackParameters
import app.media2.NowPlayingViewModel
import app.ui.collectors.collectPlaybackSheetState
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch
import org.raltero.twelve.R

// The playback controls sheet: the playback speed, from 0.25x to 2x.
class PlaybackControlBottomSheetDialogFragment : h0.z_2() {
    val viewModel by screenViewModel<NowPlayingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_playback_control_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val slider = view.requireViewById<Slider>(R.id.playbackSpeedSlider)
        slider.valueTo = MAX_SPEED
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.controller?.setPlaybackSpeed(slider.value.coerceAtLeast(MIN_SPEED))
            }
        })
        viewLifecycleOwner.lifecycleScope.launch { collectPlaybackSheetState() }
    }

    suspend fun handleState(state: Any?) {
        val speed = (state as PlaybackParameters? ?: return).speed
        requireView().requireViewById<Slider>(R.id.playbackSpeedSlider).value = speed
        requireView().requireViewById<TextView>(R.id.playbackSpeedTextView).text = requireContext().getString(R.string.playback_speed, speed)
    }

    // Targets of the first commit's sheet collectors, which this sheet does not run.
    suspend fun handleUpdate(update: Any?) {}
    suspend fun handleEvent(event: Any?) {}

    private companion object {
        const val MIN_SPEED = 0.25f
        const val MAX_SPEED = 2f
    }
}
