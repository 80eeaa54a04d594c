// Stand-in for Media3 SequenceableLoader.Callback (renamed source.MediaRepository).
package source;

public interface MediaRepository {
    void onPrepared(PreparedSource source);
}
