// Stand-in for the visualizer library's render worker (renamed app.render.FadeHolder; app.visualizer.render.Renderer extends it).
package app.render;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.ui.collectors.ServiceProvider;
import java.util.concurrent.atomic.AtomicInteger;

public class FadeHolder {
    // status: 0 idle, 1 rendering, 2 stopped.
    public final AtomicInteger status = new AtomicInteger(0);
    public final Flag fftEnabled = new Flag();
    public final Flag waveEnabled = new Flag();
    public final Frames waveData = new Frames();
    public final Fps fps = new Fps();
    public final Rect surfaceRect = new Rect();
    public volatile RenderCore core;
    private Handler handler;

    // The render thread's handler (ServiceProvider kind 13 starts the thread).
    public synchronized Handler handler() {
        if (handler == null) {
            handler = (Handler) new ServiceProvider(13, this).invoke();
        }
        return handler;
    }

    public void start(int size, SurfaceView surface, SubRenderer[] renderers) {
        boolean fft = false, wave = false;
        for (SubRenderer r : renderers) {
            fft |= r.kind() == SubRenderer.Kind.FFT;
            wave |= r.kind() == SubRenderer.Kind.WAVE;
        }
        fftEnabled.set = fft;
        waveEnabled.set = wave;
        status.set(1);
        handler().obtainMessage(1, new RenderCore(size, surface, renderers)).sendToTarget();
    }

    public void stop() {
        status.set(2);
        handler().sendEmptyMessage(2);
    }

    public static void releaseCanvas(SurfaceHolder holder, Canvas canvas) {
        try {
            holder.unlockCanvasAndPost(canvas);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The surface went away while drawing.
        }
    }

    public static final class Flag {
        public volatile boolean set;

        public boolean isSet() {
            return set;
        }
    }

    // Transition from the previous to the newest data over DURATION ms.
    public static final class State {
        static final long DURATION = 100L;
        public long time;
        public boolean dirty;
        public boolean animating;
        private boolean ended;

        public void reset() {
            time = 0L;
            dirty = false;
            animating = false;
            ended = false;
        }

        public float value() {
            if (dirty) {
                dirty = false;
                animating = true;
                ended = false;
            } else if (ended) {
                animating = false;
            }
            float v = Math.min(1f, (SystemClock.elapsedRealtime() - time) / (float) DURATION);
            if (v >= 1f) {
                ended = true;
            }
            return Math.max(0f, v);
        }
    }

    public static final class Frames {
        public final State waveState = new State();
        public final State fftState = new State();
        public byte[] mDestWaveData = new byte[0];
        public byte[] mPrevWaveData = new byte[0];
        public byte[] computedWaveData = new byte[0];
        public byte[] mDestFftData = new byte[0];
        public byte[] mPrevFftData = new byte[0];
        public byte[] computedFftData = new byte[0];
    }

    public static final class Fps {
        public long lastFrame = -1L;
        public int budget;
        public int frameCount;
        public long fpsStart = -1L;
        public int skipped;
    }
}
