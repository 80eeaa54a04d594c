// Stand-in for Media3 MediaPeriod.Callback / AudioSink.Listener (renamed playback.PlaybackComponent).
package playback;

public interface PlaybackComponent {
    void onSourcesPrepared();

    void onAudioSinkError(Exception e);
}
