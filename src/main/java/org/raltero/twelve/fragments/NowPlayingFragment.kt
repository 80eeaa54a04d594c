package org.raltero.twelve.fragments

import android.view.View
import app.flow.ViewIdDelegate
import app.viewmodels.NowPlayingScreenViewModel
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NowPlayingFragment : h0.z_2() {
    val viewModel by screenViewModel<NowPlayingScreenViewModel>()
    var isDraggingProgress = false
    val positionTextViewDelegate = ViewIdDelegate(View.NO_ID)
    val nowPlayingView by lazy { View(requireContext()) }
    val nowPlayingEvents: Flow<Any?> = MutableSharedFlow()
    private val slider by lazy { Slider(requireContext()) }

    fun progressSlider(): Slider = slider

    suspend fun handleNowPlaying(item: Any?) {}
    suspend fun handleNowPlayingState(state: Any?) {}
    suspend fun handleQueue(queue: Any?) {}

    companion object {
        @JvmField
        val delegatedProperties = Array<E3.d_2>(8) { object : E3.d_2 {} }
    }
}
