/*
 * The intent's data uri goes into PlayerViewModel, whose loadSelection resolves it to a song. The
 * coroutine then shows the title and artist, loads the queue, waits for the media controller and
 * starts playback. After that, a poll of position and duration drives the progress slider through
 * short animations. The controller field stays null until that point, so taps and seeks made
 * earlier are ignored. View models come from a store owned by this activity and cleared in
 * onDestroy.
 */
package org.raltero.twelve

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import app.data.SongRef
import app.data.SuccessResult
import app.media.NowPlayingViewModel
import app.media.PlaybackPositionPoller
import app.media.PlayerViewModel
import app.media.UriPlaybackLoader
import app.model.UriRequest
import app.ui.animation.AnimatorUpdateHandler
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.raltero.twelve.fragments.seekOnRelease

// Plays a file opened from another app: its title and artist, play/pause and the position.
class ViewActivity : ComponentActivity() {
    var isDraggingProgress = false
    val positionTextViewDelegate = lazy { requireViewById<TextView>(R.id.viewPositionText) }
    /**
     * This store is private to the activity instance, so a recreated activity gets new view models
     * rather than the old ones.
     */
    private val viewModelStore = ViewModelStore()
    private val viewModels by lazy { ViewModelProvider(viewModelStore, ViewModelProvider.defaultFactory(application)) }
    private var controller: z1.w_2? = null
    private var progressAnimator: ValueAnimator? = null
    private var lastPosition: Long? = null

    fun progressSlider(): Slider = requireViewById(R.id.viewProgressSlider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view)

        val playPause = requireViewById<ImageButton>(R.id.playPause)
        playPause.setOnClickListener { controller?.let { if (it.isPlaying) it.pause() else it.play() } }
        // The first lambda records whether the slider is being dragged; the second seeks the
        // controller to the value given.
        progressSlider().seekOnRelease({ isDraggingProgress = it }) { controller?.seekTo(it) }

        val viewModel = viewModels.get(PlayerViewModel::class.java)
        viewModel.uriState.value = intent.data?.let { UriRequest(it) }
        lifecycleScope.launch {
            // A failed load, or data that is not a SongRef, shows the error text and ends the
            // coroutine without playing anything.
            val song = (viewModel.loadSelection() as? SuccessResult<*>)?.data as? SongRef
            if (song == null) {
                requireViewById<TextView>(R.id.nowPlayingTitle).setText(R.string.view_activity_error)
                return@launch
            }
            requireViewById<TextView>(R.id.nowPlayingTitle).text = song.title
            requireViewById<TextView>(R.id.nowPlayingArtist).text = song.artistName

            val loaded = UriPlaybackLoader(viewModels.get(NowPlayingViewModel::class.java), song).load() as? List<*>
            // A result that is not a list becomes an empty queue, and each failed or non-song
            // entry is dropped.
            val items = loaded.orEmpty().mapNotNull { ((it as? SuccessResult<*>)?.data as? SongRef)?.toMediaItem(this@ViewActivity) }
            // Suspends until the view model publishes a controller.
            val controller = viewModel.mediaController.filterNotNull().first()
            this@ViewActivity.controller = controller
            controller.addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    playPause.setImageResource(if (player.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
                }
            })
            controller.setMediaItems(items)
            controller.prepare()
            controller.play()

            PlaybackPositionPoller(controller).poll().collect { (position, duration) ->
                if (position == null) return@collect
                // valueTo is moved only for a positive duration, and a poll without a position is
                // skipped entirely.
                if (duration != null && duration > 0) progressSlider().valueTo = duration.toFloat()
                // From the previous poll's position to this one, so the slider runs one poll behind.
                val from = lastPosition ?: position
                // For polls at 1000 then 1500, the first animates from 1000 to 1000 and the second
                // from 1000 to 1500, over 200 ms each.
                lastPosition = position
                // Cancelling the running animation keeps two animators from driving the slider at
                // once.
                progressAnimator?.cancel()
                progressAnimator = ValueAnimator.ofFloat(from.toFloat(), position.toFloat()).apply {
                    this.duration = PROGRESS_ANIMATION_MS
                    interpolator = LinearInterpolator()
                    addUpdateListener(AnimatorUpdateHandler(ANIMATE_VIEW_ACTIVITY, this@ViewActivity))
                    start()
                }
            }
        }
    }

    override fun onDestroy() {
        progressAnimator?.cancel()
        viewModelStore.clear()
        super.onDestroy()
    }

    private companion object {
        // AnimatorUpdateHandler's kind for this activity (any kind past 3).
        const val ANIMATE_VIEW_ACTIVITY = 4
        const val PROGRESS_ANIMATION_MS = 200L
    }
}
