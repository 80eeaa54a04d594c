package visualizer;

import android.media.audiofx.Visualizer;

/**
 * The visualizer's data source: holds the audio session's Visualizer (set by VisualizerCollector)
 * and the capture buffers that TaskDispatcher fills from it.
 */
public final class VisualizerController {
    public static final String TAG = "VisualizerController";
    private static final int CAPTURE_SIZE = 512;

    public volatile Visualizer visualizer;
    public final byte[] fftData = new byte[CAPTURE_SIZE];
    public final byte[] waveData = new byte[CAPTURE_SIZE];
}
