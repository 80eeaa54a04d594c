package org.raltero.twelve.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.SurfaceView
import app.render.ColumnRenderer
import app.visualizer.source.NvDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import visualizer.VisualizerCollector
import visualizer.VisualizerController

// The now-playing visualizer: captures the audio session with a Visualizer (VisualizerCollector)
// and draws its FFT as columns (NvDataSource polls the captures into the render thread).
class VisualizerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs) {
    val controller = VisualizerController()
    val dataSource = NvDataSource()
    private var job: Job? = null

    fun start(audioSessionId: Int) {
        stop()
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            callbackFlow<Unit> { VisualizerCollector(controller, audioSessionId).collect(this) }.collect {}
        }
        dataSource.start(controller, this, ColumnRenderer(Color.LTGRAY, COLUMNS))
    }

    // Closing the flow releases the Visualizer and clears the controller.
    fun stop() {
        job?.let {
            it.cancel()
            dataSource.stop()
        }
        job = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val COLUMNS = 32
    }
}
