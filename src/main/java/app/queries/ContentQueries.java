package app.queries;

import android.content.Context;

public final class ContentQueries {
    // The context a SongRef needs to build its media item.
    public static Context queriesFor(app.media.NowPlayingModel model) {
        return model.getApplication();
    }
}
