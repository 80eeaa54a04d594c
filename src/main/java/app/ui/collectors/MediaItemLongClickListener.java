/*
 * Long-click listener whose kind, fixed at construction, decides how host and argument are cast
 * and which R.id action is used. Kinds 0 to 11 cast host to a screen type and argument to an item
 * type. Each passes a.a_2.t(host), an action id and arguments from EdgeShape.browseArgs built from
 * the item's uri to i2.g_2.L, then returns true. Any other kind treats host as an ItemViewHolder
 * and argument as a MediaItemAdapter, and returns whatever the adapter's onItemLongClick gives for
 * the bound item.
 */
package app.ui.collectors;

import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import app.media.AlbumAudioItem;
import app.media.AlbumContentItem;
import app.models.Album;
import app.models.Artist;
import app.data.ArtistInfo;
import app.models.Genre;
import app.models.MediaItem;
import app.data.SongRef;
import app.ui.adapters.ItemViewHolder;
import app.ui.items.MediaItemAdapter;
import app.ui.shape.EdgeShape;
import org.raltero.twelve.fragments.AlbumFragment;
import org.raltero.twelve.fragments.ArtistFragment;
import org.raltero.twelve.fragments.GenreFragment;
import org.raltero.twelve.fragments.MainFragment;
import org.raltero.twelve.fragments.MediaItemBottomSheetDialogFragment;
import org.raltero.twelve.fragments.PlaylistFragment;

// Long-click handler shared by several lists; kind selects the screen and the item type.
public final class MediaItemLongClickListener implements View.OnLongClickListener {
    /**
     * Kinds 0 to 11 each name a fixed pair of host and item types. Any other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Stored untyped, so a host or argument of the wrong type for the kind throws
     * ClassCastException only when the view is long-clicked, not at construction.
     */
    public final Object host;
    public final Object argument;

    /**
     * Argument order is host, kind, argument. GenreViewHolderBinder, for example, passes its
     * fragment, 5 and an Album.
     */
    public MediaItemLongClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.host = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                AlbumFragment fragment = (AlbumFragment) this.host;
                AlbumContentItem item = (AlbumContentItem) this.argument;
                // A null argument passes the cast above and then fails this check with
                // NullPointerException. Every case repeats that order.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // The uri comes from the audio of the item after a second cast to AlbumAudioItem.
                // Any other AlbumContentItem subtype throws ClassCastException here.
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_albumFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, ((AlbumAudioItem) item).audio.uri,
                                null, 60), null, 12);
                return true;
            }
            case 1: {
                // Kinds 1, 4, 8, 9 and 11 cast the host to five different types, yet all use
                // action_mainFragment_to_mediaItemSheet with the trailing value 62.
                StateHolderFragment fragment = (StateHolderFragment) this.host;
                Album item = (Album) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_mainFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 62),
                        null, 12);
                return true;
            }
            case 2: {
                // Kinds 2 and 3 share the artist action and the value 58. They differ only in the
                // item type, ArtistInfo or Album.
                ArtistFragment fragment = (ArtistFragment) this.host;
                ArtistInfo item = (ArtistInfo) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_artistFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 58)
                        , null, 12);
                return true;
            }
            case 3: {
                ArtistFragment fragment = (ArtistFragment) this.host;
                Album item = (Album) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_artistFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 58),
                        null, 12);
                return true;
            }
            case 4: {
                ArtistsViewModel fragment = (ArtistsViewModel) this.host;
                Artist item = (Artist) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_mainFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 62),
                        null, 12);
                return true;
            }
            case 5: {
                // Kinds 5, 6 and 7 share the genre action. Kind 7 takes a SongRef and passes 54,
                // where 5 and 6 pass 62.
                GenreFragment fragment = (GenreFragment) this.host;
                Album item = (Album) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_genreFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 62),
                        null, 12);
                return true;
            }
            case 6: {
                GenreFragment fragment = (GenreFragment) this.host;
                ArtistInfo item = (ArtistInfo) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_genreFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 62),
                        null, 12);
                return true;
            }
            case 7: {
                GenreFragment fragment = (GenreFragment) this.host;
                SongRef item = (SongRef) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_genreFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 54),
                        null, 12);
                return true;
            }
            case 8: {
                MainFragment2 fragment = (MainFragment2) this.host;
                Genre item = (Genre) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_mainFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 62),
                        null, 12);
                return true;
            }
            case 9: {
                MainFragment fragment = (MainFragment) this.host;
                // Kind 9 reads the uri through getUri(); every other case from 1 to 11 reads the
                // uri field directly.
                MediaItem item = (MediaItem) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_mainFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.getUri(), null, 62),
                        null, 12);
                return true;
            }
            case 10: {
                // Kind 10 alone passes a second uri to browseArgs. It is read as a Uri under
                // playlist_uri through a.a_2.F from the fragment's Q() result.
                h0.z_2 fragment = (PlaylistFragment) this.host;
                SongRef item = (SongRef) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                C1.H_2 navController = a.a_2.t(fragment);
                EdgeShape sheetCompanion = MediaItemBottomSheetDialogFragment.Companion;
                EdgeShape playlistCompanion = PlaylistFragment.Companion;
                Parcelable parcelable = a.a_2.F(fragment.Q(), "playlist_uri", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Uri.class));
                // A missing playlist_uri throws NullPointerException here. By then the nav
                // controller has been fetched, but no navigation has happened.
                kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
                Uri playlistUri = (Uri) parcelable;
                i2.g_2.L(navController, org.raltero.twelve.R.id.action_playlistFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(sheetCompanion, item.uri, playlistUri, 30), null, 12);
                return true;
            }
            case 11: {
                FragmentHostProvider fragment = (FragmentHostProvider) this.host;
                ArtistInfo item = (ArtistInfo) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                i2.g_2.L(a.a_2.t(fragment), org.raltero.twelve.R.id.action_mainFragment_to_mediaItemSheet,
                        EdgeShape.browseArgs(MediaItemBottomSheetDialogFragment.Companion, item.uri, null, 62),
                        null, 12);
                return true;
            }
            // Any kind outside 0 to 11. The host is the view holder and the argument is the
            // adapter.
            default: {
                ItemViewHolder holder = (ItemViewHolder) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this_onPrepareView");
                MediaItemAdapter adapter = (MediaItemAdapter) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // holder.item is read at click time, so the callback gets whatever item is bound
                // when the long click happens. With nothing bound the method returns false, so the
                // long click is not consumed.
                MediaItem item = (MediaItem) holder.item;
                if (item != null) {
                    // The callback result is cast to Boolean and unboxed, so a non-Boolean result
                    // throws ClassCastException and a null result throws NullPointerException.
                    return ((Boolean) adapter.onItemLongClick.invoke(item)).booleanValue();
                }
                return false;
            }
        }
    }
}
