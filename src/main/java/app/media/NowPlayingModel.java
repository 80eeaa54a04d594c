package app.media;

import android.app.Application;

// The album screen's view model: artists holds the album's songs (List of SongRef), playlists the media controller (z1.w_2, null until connected).
public class NowPlayingModel extends PlaybackClient {
    public final L3.ReadonlyStateFlow artists = new L3.ReadonlyStateFlow(new L3.W_2(kotlin.collections.CollectionsKt.emptyList()));
    public final L3.ReadonlyStateFlow playlists = new L3.ReadonlyStateFlow(new L3.W_2(null));

    public NowPlayingModel(Application application) {
        super(application);
    }

    @Override
    protected void onConnected(z1.w_2 controller) {
        super.onConnected(controller);
        playlists.n.flow.setValue(controller);
    }
}
