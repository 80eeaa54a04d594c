/*
 * Opens an Android Visualizer on an audio session, configures it while disabled, publishes it on
 * the controller, and keeps it until the producer scope closes. Setup errors release the native
 * object and rethrow.
 */
package visualizer

import android.media.audiofx.Visualizer
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class VisualizerCollector(
	private val holder: VisualizerController,
	private val audioSessionId: Int,
) {
	suspend fun collect(scope: ProducerScope<*>) {
		val visualizer = Visualizer(audioSessionId)
		try {
			visualizer.apply {
				setEnabled(false)
				setCaptureSize(CAPTURE_SIZE)
				try {
					setScalingMode(Visualizer.SCALING_MODE_NORMALIZED)
				} catch (e: NoSuchMethodError) {
					Log.e(VisualizerController.TAG, "Can't set scaling mode", e)
				}
				setMeasurementMode(Visualizer.MEASUREMENT_MODE_NONE)
				// The platform may adjust the requested size, so the 512 must read back exactly or
				// setup fails and the visualizer is released.
				require(captureSize == CAPTURE_SIZE) {
					"Capture size mismatch: $captureSize != $CAPTURE_SIZE"
				}
				setEnabled(true)
			}
		} catch (e: Exception) {
			// A failed setup still releases the native visualizer.
			visualizer.release()
			throw e
		}
		
		holder.visualizer = visualizer
		
		// collect suspends here until the scope closes, then frees the visualizer and clears the
		// holder.
		scope.awaitClose {
			visualizer.release()
			holder.visualizer = null
		}
	}
	
	companion object {
		private const val CAPTURE_SIZE = 512
	}
}
