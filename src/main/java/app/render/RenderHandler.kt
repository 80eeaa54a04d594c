/*
 * Drives a visualizer render loop on one looper, switching on message codes: 1 installs a core and
 * resizes the buffers, 0 draws a frame and schedules the next, 2, 3 and 4 stop, clear or restart
 * the loop, and 5 and 6 store new fft or wave data. All state is shared through the FadeHolder
 * taken from visualizer.receiver: the status, the current core, the data buffers in waveData and
 * the fps bookkeeping. Each frame blends previous data toward the newest data, lets each
 * sub-renderer render into the surface rect, then clears the locked canvas and draws. Because
 * every message runs on the same looper, data updates and frames never overlap.
 */
package app.render

import app.ui.collectors.ServiceProvider
import app.util.clearPaint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log

internal class RenderHandler(
    val visualizer: ServiceProvider,
    looper: Looper
): Handler(looper) {
    override fun handleMessage(msg: Message) {
        val fade = visualizer.receiver as FadeHolder
        when(msg?.what) {
            // start rendering with a new core
            1->{
                val coreObj = msg!!.obj as RenderCore
                val status = fade.status.get()
                if (status == 1) {
                    val handler = fade.handler()
                    // Drop any pending frame so that only one frame chain runs after the 0 sent
                    // below.
                    handler.removeMessages(0)
                    val renderer = fade.waveData
                    renderer.waveState.reset()
                    renderer.fftState.reset()
                    val newSize = coreObj.size
                    // Read with toUByte, Byte.MIN_VALUE is 128, the middle of 0..255, so the wave
                    // buffers start centred, while the fft buffers start at zero.
                    renderer.mDestWaveData = ByteArray(newSize) { Byte.MIN_VALUE }
                    renderer.mPrevWaveData = ByteArray(newSize) { Byte.MIN_VALUE }
                    renderer.computedWaveData = ByteArray(newSize) { Byte.MIN_VALUE }
                    renderer.mDestFftData = ByteArray(newSize)
                    renderer.mPrevFftData = ByteArray(newSize)
                    renderer.computedFftData = ByteArray(newSize)

                    for (subRenderer in coreObj.renderers) {
                        subRenderer.setup(newSize)
                    }

                    // The core is published only after every sub-renderer has been set up with the
                    // new size, so the first frame sees ready renderers.
                    fade.core = coreObj
                    handler.sendEmptyMessage(0)
                }
            }

            // render one frame and schedule the next
            0->{
                if (fade.status.get() != 1) return

                val core = fade.core ?: return

                // The frame budget starts at 1000 / 24 = 41 ms and is corrected by how late the
                // last frame was. For example, with prev 41 and duration 45 it becomes 41 - 4 =
                // 37, then 35 after the 2 ms margin. A gap of 2000 ms or more restarts the fps
                // counters instead.
                with(fade.fps) {
                    val now = SystemClock.elapsedRealtime()
                    val duration = now - lastFrame
                    val prev = budget
                    budget = 1000 / 24
                    if (duration < 2000L) {
                        if (lastFrame >= 0) {
                            budget -= (duration.toInt() - prev)
                        }
                    } else {
                        frameCount = 0
                        fpsStart = now
                    }
                    budget = budget - 2
                    lastFrame = now
                    if (fpsStart == -1L) {
                        fpsStart = now
                    }
                }

                // 绘制
                fade.handler().removeMessages(0)

                val rect = fade.surfaceRect

                if (fade.status.get() == 1) {
                    //绘制开始
                    val renderer = fade.waveData
                    val waveState = renderer.waveState
                    val waveValue = waveState.value()
                    val fftState = renderer.fftState
                    val fftValue = fftState.value()
                    // The blend is prev + (dest - prev) * value, worked on unsigned bytes. For
                    // example, prev 100, dest 200 and value 0.5 give 150, which is stored as the
                    // byte -106. When a state is not animating, its computed buffer keeps its last
                    // values.
                    if (waveState.animating) {
                        val computed = renderer.computedWaveData
                        for (i in computed.indices) {
                            computed[i] = ((renderer.mDestWaveData[i].toUByte().toInt() - renderer.mPrevWaveData[i].toUByte().toInt()) * waveValue + renderer.mPrevWaveData[i].toUByte()
                                .toInt()).toInt().toByte()
                        }
                    }
                    // Fft bytes are blended as signed values. For example, prev -10, dest 20 and
                    // value 0.5 give 5.
                    if (fftState.animating) {
                        val computed = renderer.computedFftData
                        for (i in computed.indices) {
                            computed[i] =
                                ((renderer.mDestFftData[i] - renderer.mPrevFftData[i]) * fftValue + renderer.mPrevFftData[i])
                                    .toInt().toByte()
                        }
                    }

                    val subRenderers = core.renderers
                    val holder = core.surface.holder
                    // lockCanvas may return null; the frame is then skipped, but the next one is
                    // still scheduled below.
                    val canvas = holder.lockCanvas()
                    if (canvas != null) {
                        try {
                            // The rect follows the canvas size each frame, so render sees the
                            // current surface bounds.
                            rect.set(0, 0, canvas.width, canvas.height)

                            for (subRenderer in subRenderers) {
                                // ordinal 1 takes wave data, ordinal 0 takes fft data
                                when (subRenderer.kind().ordinal) {
                                    1 -> {
                                        val computed = renderer.computedWaveData
                                        subRenderer.render(rect, computed)
                                    }
                                    0 -> {
                                        val computed = renderer.computedFftData
                                        subRenderer.render(rect, computed)
                                    }
                                }
                            }

                            // 绘制
                            val paint = clearPaint
                            // Every renderer renders first; only then is the canvas wiped with
                            // clearPaint and each renderer drawn in list order.
                            canvas.drawPaint(paint)
                            for (subRenderer in subRenderers) {
                                subRenderer.draw(canvas)
                            }
                        } finally {
                            // Releasing in finally posts the canvas back even if a renderer
                            // throws, so the surface is not left locked.
                            FadeHolder.releaseCanvas(holder, canvas)
                        }
                    }
                }

                with(fade.fps) {
                    val i = 1000 / 24
                    val now = SystemClock.elapsedRealtime()
                    // The drawing time is taken out of the budget. If the budget goes negative,
                    // whole 41 ms slots are skipped until it is back in 0..40. For example, -45
                    // gives skipped = 45 / 41 + 1 = 2 and a budget of -45 + 82 = 37.
                    budget -= (now - lastFrame).toInt()
                    if (budget < 0) {
                        skipped = -budget / i + 1
                        budget += skipped * i
                        Log.d("Nier", "skipped frame: $skipped, await: $budget")
                    } else {
                        skipped = 0
                    }
                    lastFrame = now
                    frameCount++
                    if (now - fpsStart > 1000L) {
                        // For example, 25 frames in 1040 ms log 1000 / 1040 * 25 = 24.
                        Log.d("Nier", "current fps: ${((1000.0 / (now - fpsStart).toDouble() * frameCount.toDouble()).toInt())}")
                        frameCount = 0
                        fpsStart = now
                    }
                }

                // The delay is the remaining budget. If posting fails, the chain ends here and no
                // further frames run until another 1 or 4 arrives.
                if (!fade.handler().sendEmptyMessageDelayed(0, fade.fps.budget.toLong())) {
                    Log.e("Nier", "schedule next render error")
                }
            }

            // stop rendering and drop the core
            2->{
                val canceledCore = fade.core
                val status = fade.status.get()
                // Stopping takes effect only when status is 2 and a core is installed. Nulling the
                // core makes any stray 0 return early.
                if (status == 2 && canceledCore != null) {
                    fade.handler().removeMessages(0)
                    for (subRenderer in canceledCore.renderers) {
                        subRenderer.clear()
                    }

                    fade.core = null
                }
            }

            // clear the renderers but keep the core
            3->{
                val coreObj = fade.core
                if (coreObj != null) {
                    // Removing pending frames stops the loop while the core stays installed, so 4
                    // can set up and restart with the same size.
                    fade.handler().removeMessages(0)
                    for (subRenderers in coreObj.renderers) {
                        subRenderers.clear()
                    }
                }
            }

            // set the renderers up again and restart rendering
            4->{
                val coreObj = fade.core
                if (coreObj != null) {
                    val handler = fade.handler()
                    // No status check is made here; the restarted frame returns at once unless
                    // status is 1.
                    handler.removeMessages(0)
                    for (subRenderers in coreObj.renderers) {
                        subRenderers.setup(coreObj.size)
                    }
                    handler.sendEmptyMessage(0)
                }
            }

            // new fft data
            5->{
                val buffer = msg!!.obj as ByteArray
                val fftData = fade.waveData
                // The incoming buffer must be at least as long as mDestFftData, or arraycopy
                // throws. The prev buffer takes the currently shown blend, so the next animation
                // starts from what is on screen rather than jumping.
                System.arraycopy(buffer, 0, fftData.mDestFftData, 0, fftData.mDestFftData.size)
                System.arraycopy(fftData.computedFftData, 0, fftData.mPrevFftData, 0, fftData.mPrevFftData.size)
                fftData.fftState.apply {
                    time = SystemClock.elapsedRealtime()
                    dirty = true
                }
            }

            // new wave data
            6->{
                val buffer = msg!!.obj as ByteArray
                val data = fade.waveData

                // This is the same hand-off as message 5, applied to the wave buffers and
                // waveState.
                System.arraycopy(buffer, 0, data.mDestWaveData, 0, data.mDestWaveData.size)
                System.arraycopy(data.computedWaveData, 0, data.mPrevWaveData, 0, data.mPrevWaveData.size)

                data.waveState.apply {
                    time = SystemClock.elapsedRealtime()
                    dirty = true
                }
            }
        }
    }
}
