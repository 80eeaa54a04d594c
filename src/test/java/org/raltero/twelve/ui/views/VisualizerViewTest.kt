/*
 * One Robolectric test starts a VisualizerView with 7 and feeds the visualizer's shadow a fixed
 * 512-byte FFT. It then steps the renderer thread's looper until the renderer's mDestFftData
 * equals that FFT. Finally it checks that stop() clears controller.visualizer and leaves the old
 * instance unusable.
 */
package org.raltero.twelve.ui.views

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVisualizer

@RunWith(RobolectricTestRunner::class)
class VisualizerViewTest {
    @Test
    fun capturesReachTheRendererAndStopReleasesTheVisualizer() {
        val view = VisualizerView(RuntimeEnvironment.getApplication())
        view.start(7)
        val visualizer = view.controller.visualizer
        assertNotNull(visualizer)
        // The bytes run 0 to 99 and repeat, so index 250 holds 50.
        val fft = ByteArray(512) { (it % 100).toByte() }
        shadowOf(visualizer).setSource(object : ShadowVisualizer.VisualizerSource {
            override fun getFft(out: ByteArray): Int {
                fft.copyInto(out)
                return 0
            }
        })
        val renderer = view.dataSource.renderer
        // The render thread samples every 41 ms of the clock.
        repeat(20) {
            // Steps at most 20 times by 50 ms, 1 s of looper clock in all, and stops stepping once
            // the arrays match.
            if (!fft.contentEquals(renderer.waveData.mDestFftData)) shadowOf(renderer.handler.looper).idleFor(Duration.ofMillis(50))
        }
        assertArrayEquals(fft, renderer.waveData.mDestFftData)

        view.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(view.controller.visualizer)
        // Once stop() has released it, reading enabled on the old instance must throw
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { visualizer!!.enabled }
    }
}
