package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.data.ArtistInfo;
import app.data.SongRef;
import app.models.Album;
import app.models.Artist;
import app.models.Genre;
import app.ui.shape.EdgeShape;
import java.util.Collections;
import org.raltero.twelve.R;
import org.raltero.twelve.fragments.SearchFragment;

// Opens the screen of the clicked item (a song of the search results plays); kind says which screen hosts it (3: an album of an artist, 7: an album of a
// genre, any other: the library screen's tabs and home).
public final class MediaItemClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object item;

    public MediaItemClickListener(Object host, int kind, Object item) {
        this.host = host;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int action;
        Bundle args;
        if (item instanceof Album) {
            action = kind == 3 ? R.id.action_artistFragment_to_fragment_album
                    : kind == 7 ? R.id.action_genreFragment_to_fragment_album : R.id.action_mainFragment_to_fragment_album;
            args = EdgeShape.albumArgs(((Album) item).uri);
        } else if (item instanceof Artist) {
            action = R.id.action_mainFragment_to_fragment_artist;
            args = EdgeShape.artistArgs(((Artist) item).uri);
        } else if (item instanceof Genre) {
            action = R.id.action_mainFragment_to_fragment_genre;
            args = EdgeShape.genreArgs(((Genre) item).uri);
        } else if (item instanceof ArtistInfo) {
            action = R.id.action_mainFragment_to_fragment_playlist;
            args = EdgeShape.playlistArgs(((ArtistInfo) item).uri);
        } else if (item instanceof SongRef && host instanceof SearchFragment) {
            // A song among the search results plays.
            ((SearchFragment) host).getViewModel().play(Collections.singletonList((SongRef) item), 0);
            return;
        } else {
            return;
        }
        i2.g_2.L(a.a_2.t((h0.z_2) host), action, args, null, 12);
    }
}
