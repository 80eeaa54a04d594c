/*
 * A horizontal bar with the current item's title and artist beside a play/pause button, hidden
 * until there is an item. When attached, it creates its own NowPlayingViewModel and collects two
 * flows on the model's scope: the current item sets visibility and text, and the playback state
 * sets the button's label. Detaching clears the model and drops the reference, so the button does
 * nothing until the next attach. The window-insets listener pads the bar from the system bars.
 */
package org.raltero.twelve.ui.views

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.core.CallbackDispatcher
import app.media.NowPlayingState
import app.media.NowPlayingViewModel
import kotlinx.coroutines.launch
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import R.q0_2 as WindowInsetsCompat

// The bar at the bottom of the library screen while something is queued: the current song and a
// play/pause button; a tap opens the now-playing screen.
class NowPlayingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleTextView = TextView(context)
    private val artistTextView = TextView(context)
    private val playPauseButton = Button(context)
    private var viewModel: NowPlayingViewModel? = null

    init {
        isVisible = false
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleTextView)
            addView(artistTextView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(playPauseButton)
        playPauseButton.setText(R.string.now_playing_play)
        playPauseButton.setOnClickListener {
            // Does nothing while detached, since viewModel is null then; otherwise the toggle
            // follows the controller's own isPlaying, not the label shown.
            viewModel?.controller?.let { if (it.isPlaying) it.pause() else it.play() }
        }
        // Only works when the view's context is MainActivity itself; in any other context, a
        // wrapped one included, the tap is ignored.
        setOnClickListener {
            (context as? MainActivity)?.navHostFragment?.navController
                ?.navigate(R.id.action_mainFragment_to_fragment_now_playing, null)
        }
        viewcompat.MergedFlow.setOnApplyWindowInsetsListener(this, CallbackDispatcher(6, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new model on each attach, so every reattach starts fresh collections.
        val model = NowPlayingViewModel(context.applicationContext as Application)
        viewModel = model
        model.viewModelScope.launch {
            model.nowPlaying.collect { item ->
                val metadata = (item as n0.G_2?)?.mediaMetadata
                // A null item hides the whole bar, and its labels are cleared as well.
                isVisible = item != null
                titleTextView.text = metadata?.title
                artistTextView.text = metadata?.artist
            }
        }
        model.viewModelScope.launch {
            model.nowPlayingState.collect { state ->
                playPauseButton.setText(
                    if ((state as NowPlayingState?)?.isPlaying == true) R.string.now_playing_pause else R.string.now_playing_play
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        viewModel?.clear()
        viewModel = null
        super.onDetachedFromWindow()
    }

    companion object {
        // Keeps the bar above the navigation bar: left, right and bottom padding come from the system bars.
        @JvmStatic
        fun applyWindowInsets(bar: NowPlayingBar, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.a.f(7)
            view.setPadding(bars.a, view.paddingTop, bars.c, bars.d)
            return insets
        }
    }
}
