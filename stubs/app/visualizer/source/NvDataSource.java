// Stand-in for the visualizer library's manager (renamed app.visualizer.source.NvDataSource): buffers, worker, sampling.
package app.visualizer.source;

import android.os.Handler;
import android.view.SurfaceView;
import app.flow.TaskDispatcher;
import app.render.SubRenderer;
import app.visualizer.render.Renderer;
import visualizer.VisualizerController;

public final class NvDataSource {
    private static final long INTERVAL_MS = 1000L / 24;
    private final Renderer renderer = new Renderer();
    public byte[] fftBuffer;
    public byte[] waveBuffer;
    private Runnable sampler;
    private Handler sampling;

    public Renderer getRenderer() {
        return renderer;
    }

    public void start(VisualizerController source, SurfaceView surface, SubRenderer... renderers) {
        stopSampling();
        int size = source.fftData.length;
        fftBuffer = new byte[size];
        waveBuffer = new byte[size];
        renderer.start(size, surface, renderers);
        // Its own handler on the render looper: the render loop's removeMessages(0) would also drop posted runnables.
        Handler handler = sampling = new Handler(renderer.getHandler().getLooper());
        // TaskDispatcher's default kind copies one capture into the buffers and posts it to the worker.
        TaskDispatcher fetch = new TaskDispatcher(this, 28, source);
        sampler = new Runnable() {
            @Override
            public void run() {
                if (renderer.state.get() == 1) {
                    fetch.invoke();
                    handler.postDelayed(this, INTERVAL_MS);
                }
            }
        };
        handler.post(sampler);
    }

    public void stop() {
        stopSampling();
        renderer.stop();
    }

    private void stopSampling() {
        if (sampler != null) {
            sampling.removeCallbacks(sampler);
            sampler = null;
        }
    }
}
