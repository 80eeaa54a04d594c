/*
 * Drives the now-playing screen from NowPlayingViewModel. The buttons act on the view model's
 * controller, send custom commands or navigate to the queue, controls, stats and lyrics screens.
 * The slider seeks when released. Three coroutines run for the view's lifetime: one starts the
 * visualizer for each media controller, one runs nowPlayingLifecycleCollector and one shows polled
 * positions. onDestroyView stops the visualizer and cancels the position animator.
 */
package org.raltero.twelve.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.j
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.flow.ViewIdDelegate
import app.media.NowPlayingState
import app.media.NowPlayingViewModel
import app.ui.animation.AnimatorUpdateHandler
import app.ui.collectors.nowPlayingLifecycleCollector
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.raltero.twelve.R
import org.raltero.twelve.services.PlaybackService
import playback.coroutines.CustomCommand
import playback.coroutines.ViewHelpers
import java.util.Locale

// The now-playing screen: the current song, its position, and the player's controls.
class NowPlayingFragment : h0.z_2() {
    val viewModel by screenViewModel<NowPlayingViewModel>()
    /**
     * True while the user drags the progress slider; seekOnRelease sets it.
     */
    var isDraggingProgress = false
    val positionTextViewDelegate = ViewIdDelegate(R.id.currentTimestampTextView)
    val nowPlayingView by lazy { View(requireContext()) }
    val nowPlayingEvents: Flow<Any?> = MutableSharedFlow()
    /**
     * The last position animation. Its value is compared before a new one starts, and it is
     * cancelled with the view.
     */
    private var progressAnimator: ValueAnimator? = null

    fun progressSlider(): Slider = requireView().requireViewById(R.id.progressSlider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_now_playing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is read on each click, so one connected later is used, and a null one
        // makes the buttons do nothing.
        val controller = { viewModel.controller }
        view.requireViewById<View>(R.id.playPauseButton).setOnClickListener {
            controller()?.let { if (it.isPlaying) it.pause() else it.play() }
        }
        view.requireViewById<View>(R.id.previousTrackButton).setOnClickListener { controller()?.seekToPrevious() }
        view.requireViewById<View>(R.id.nextTrackButton).setOnClickListener { controller()?.seekToNext() }
        view.requireViewById<View>(R.id.repeatButton).setOnClickListener { sendCommand(CustomCommand.TOGGLE_REPEAT) }
        view.requireViewById<View>(R.id.shuffleButton).setOnClickListener { sendCommand(CustomCommand.TOGGLE_SHUFFLE) }
        view.requireViewById<View>(R.id.queueButton).setOnClickListener {
            navController().navigate(R.id.action_nowPlayingFragment_to_fragment_queue, null)
        }
        view.requireViewById<View>(R.id.controlsButton).setOnClickListener {
            navController().navigate(R.id.action_nowPlayingFragment_to_fragment_playback_control_bottom_sheet_dialog, null)
        }
        view.requireViewById<View>(R.id.statsButton).setOnClickListener {
            navController().navigate(R.id.action_nowPlayingFragment_to_fragment_now_playing_stats_dialog, null)
        }
        view.requireViewById<View>(R.id.lyricsButton).setOnClickListener {
            navController().navigate(R.id.action_nowPlayingFragment_to_fragment_lyrics, null)
        }
        // Dragging flips isDraggingProgress; releasing seeks the controller, if there is one, to
        // the slider's value.
        progressSlider().seekOnRelease({ isDraggingProgress = it }) { controller()?.seekTo(it) }

        // The visualizer captures the player's audio session, which the service's session hands over.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null controllers are skipped; each new one calls start again with the audio session
            // id from its extras.
            viewModel.mediaController.filterNotNull().collect {
                view.requireViewById<org.raltero.twelve.ui.views.VisualizerView>(R.id.visualizerView)
                    .start(it.sessionExtras.getInt(PlaybackService.EXTRA_AUDIO_SESSION_ID))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { nowPlayingLifecycleCollector(this@NowPlayingFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Position and duration arrive as a pair and go to showPosition.
            viewLifecycleOwner.j { viewModel.position.collect { (position, duration) -> showPosition(position, duration) } }
        }
    }

    override fun onDestroyView() {
        // Runs before super so the view is still there to find the visualizer.
        requireView().requireViewById<org.raltero.twelve.ui.views.VisualizerView>(R.id.visualizerView).stop()
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    private fun navController() = a.a_2.t(this) as NavController

    private fun sendCommand(command: CustomCommand) {
        // With no controller, the command is dropped.
        val controller = viewModel.controller ?: return
        viewLifecycleOwner.lifecycleScope.launch { ViewHelpers(0).sendCustomCommand(controller, command, Bundle.EMPTY) }
    }

    // The slider and the mm:ss text move to each polled position that differs from the shown one.
    private fun showPosition(position: Long?, length: Long?) {
        val slider = progressSlider()
        // A null or zero length keeps the previous slider range and duration text. For example,
        // 185000 ms is 185 s and shows as 03:05.
        if (length != null && length > 0) {
            slider.valueTo = length.toFloat()
            requireView().requireViewById<TextView>(R.id.durationTimestampTextView).text =
                String.format(Locale.ROOT, "%02d:%02d", length / 1000 / 60, length / 1000 % 60)
        }
        // A null position is shown as 0.
        val to = (position ?: 0L).toFloat()
        // When the target matches the current animator's value, nothing is redone for repeated
        // polls of the same position.
        if (progressAnimator?.animatedValue == to) return
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(to, to).apply {
            // Start and end are the same value and the duration is zero, so the animator lands on
            // the position in one step.
            duration = 0L
            addUpdateListener(AnimatorUpdateHandler(1, this@NowPlayingFragment))
            start()
        }
    }

    suspend fun handleNowPlaying(item: Any?) {
        // A null item leaves the metadata null and clears all three texts.
        val metadata = (item as n0.G_2?)?.mediaMetadata
        val view = requireView()
        view.requireViewById<TextView>(R.id.titleTextView).text = metadata?.title
        view.requireViewById<TextView>(R.id.artistTextView).text = metadata?.artist
        view.requireViewById<TextView>(R.id.albumTextView).text = metadata?.albumTitle
    }

    suspend fun handleNowPlayingState(state: Any?) {
        // A null state leaves the buttons as they are.
        val nowPlayingState = state as NowPlayingState? ?: return
        val view = requireView()
        view.requireViewById<Button>(R.id.playPauseButton).setText(
            if (nowPlayingState.isPlaying) R.string.now_playing_pause else R.string.now_playing_play
        )
        val (repeatMode, shuffle) = nowPlayingState.repeatMode to nowPlayingState.shuffle
        // Both labels depend on the repeat mode and the shuffle flag together.
        view.requireViewById<Button>(R.id.repeatButton).setText(CustomCommand.TOGGLE_REPEAT.label(repeatMode, shuffle))
        view.requireViewById<Button>(R.id.shuffleButton).setText(CustomCommand.TOGGLE_SHUFFLE.label(repeatMode, shuffle))
    }

    suspend fun handleQueue(queue: Any?) {}

    // The property handed to positionTextViewDelegate (index 7, as AnimatorUpdateHandler reads it).
    private object PositionTextView : E3.d_2

    companion object {
        @JvmField
        val delegatedProperties: Array<E3.d_2> = List<E3.d_2>(8) { PositionTextView }.toTypedArray()
    }
}

// While the slider is dragged the position updates leave it alone (dragging); letting go seeks to its value.
fun Slider.seekOnRelease(dragging: (Boolean) -> Unit, seek: (Long) -> Unit) = setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
    // Progress changes during a drag are ignored; only the release seeks.
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) = dragging(true)

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        dragging(false)
        // The slider's float value is truncated, so 61250.9 seeks to 61250.
        seek(value.toLong())
    }
})
