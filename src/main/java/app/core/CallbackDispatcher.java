/*
 * Packs many small callbacks into one object: each instance holds a caseId and a payload, and each
 * interface method casts the payload to the type its case expects and forwards work to it. The
 * methods a, b, onMenuItemClick and z pick a branch from caseId. The other methods ignore caseId
 * and assume the payload fits them, so an instance must only be handed to the interface its caseId
 * was built for, or a ClassCastException follows. The cases cover media event bookkeeping,
 * time-to-index mapping, permission results, menu clicks in the album and playlist screens, and
 * window inset handling.
 */
package app.core;

import L3.W_2;

import Q0.I_2;

import app.callbacks.SwitchLambda;
import app.media.NowPlayingModel;
import app.data.SongRef;
import app.permissions.MainEventFlow;
import app.queries.ContentQueries;
import app.ui.collectors.DialogClickListener;
import app.ui.dialogs.MaterialDialogBuilder;
import app.ui.shape.EdgeShape;
import app.utils.PlayerUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import d3.N_2;
import d3.Q_2;
import d3.l0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import n0.L_2;
import n0.V_2;
import n0.q0_2;

import org.raltero.twelve.fragments.AlbumFragment;
import org.raltero.twelve.fragments.PlaylistFragment;
import org.raltero.twelve.ui.views.NowPlayingBar;

import p.V0_2;

import z1.X_2;
import z1.h1_2;
import z1.v1_2;

// Shared callback implementation; caseId selects which behaviour runs.
public final class CallbackDispatcher implements ItemLookup, V0_2, L0.n_2, R.o_2,
        f.b_2, Q0.h_2, q0.e_2, q0.j_2, r0.p_2,
        S.q_2, X_2 {

    /**
     * Target of the callback; its runtime type depends on caseId and is cast on every use without
     * a check.
     */
    public final Object payload;
    public final int caseId;

    public CallbackDispatcher(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * The extra arguments are not stored; only loadData is kept, under case 23, and b() reads its
     * a field.
     */
    public CallbackDispatcher(v0.a_2 loader, I0.v_2 listener, F0.g_2 loadData, IOException ex, boolean flag) {
        this.caseId = 23;
        this.payload = loadData;
    }

    /**
     * Only chunk is kept; under case 22, b() adds its g and e fields into the statistics target.
     */
    public CallbackDispatcher(v0.a_2 loader, u0.f_2 chunk) {
        this.caseId = 22;
        this.payload = chunk;
    }

    /**
     * obj is kept under case 24, which has no branch of its own in b(), so b() falls to its
     * default branch there.
     */
    public CallbackDispatcher(v0.a_2 loader, Object obj, long value) {
        this.caseId = 24;
        this.payload = obj;
    }

    @Override
    public void a(Object o) {
        // The cast runs before the switch, so every case needs an n1.b_2 argument.
        n1.b_2 event = (n1.b_2) o;
        switch (caseId) {
            case 12:
                n1.i_2 track = (n1.i_2) payload;
                long byteOffsetUs = event.b;
                track.getClass();
                // For case 12 the event becomes an entry keyed by event.b, and it is recorded in
                // track.c whatever its offset.
                n1.h_2 entry = new n1.h_2(byteOffsetUs, n1.a_2.E(event.a, event.c));
                track.c.add(entry);
                long publishedUpTo = track.j;
                // The entry is also passed to track.c(entry) only when track.j holds
                // -9223372036854775807L or the offset is at or past track.j; e.g. with j = 5000,
                // offsets 5000 and 6000 pass but 4000 does not.
                if (publishedUpTo == -9223372036854775807L || byteOffsetUs >= publishedUpTo) {
                    track.c(entry);
                }
                break;
            // Every other case forwards the event to an N_2 payload.
            default:
                ((N_2) payload).a(event);
                break;
        }
    }

    @Override
    public void b(Object target) {
        // The cast of target depends on the case: V_2 for cases 15 to 20, and v0.j_2 for 22, 23
        // and the default.
        switch (caseId) {
            case 15:
                ((V_2) target).u((q0_2) payload);
                break;
            case 16:
                ((V_2) target).D((n0.c_2) payload);
                break;
            case 17:
                ((V_2) target).q((p0.c_2) payload);
                break;
            case 18:
                ((V_2) target).O(((u0.y_2) payload).n.M);
                break;
            case 19:
                ((V_2) target).v((L_2) payload);
                break;
            case 20:
                ((V_2) target).E((List) payload);
                break;
            case 22:
                v0.j_2 statistics = (v0.j_2) target;
                u0.f_2 chunk = (u0.f_2) payload;
                // Accumulates, so repeated callbacks sum: chunks with g = 100 and g = 250 raise x
                // by 350.
                statistics.x += chunk.g;
                statistics.y += chunk.e;
                break;
            case 23:
                v0.j_2 statistics2 = (v0.j_2) target;
                statistics2.getClass();
                // Overwrites rather than adds, so only the latest load's a value stays.
                statistics2.v = ((F0.g_2) payload).a;
                break;
            default:
                ((v0.j_2) target).getClass();
                break;
        }
    }

    @Override
    public void c(long timeUs, q0.p_2 buffer) {
        // Ignores caseId; the payload must be an A4.h_2 whose o field holds an I_2 array.
        Q0.b_2.f(timeUs, buffer, (I_2[]) ((A4.h_2) this.payload).o);
    }

    @Override
    public long d(long timeUs) {
        Q0.u_2 table = (Q0.u_2) this.payload;
        // Scales the time in microseconds by table.e per second, then passes the result to
        // q0.x_2.j with bounds 0 and table.j - 1; e.g. e = 44100 and timeUs = 500000 give 22050
        // before that call.
        return q0.x_2.j((table.e * timeUs) / 1000000, 0L, table.j - 1);
    }

    @Override
    public int matchesItem(Object target) {
        boolean matchesId;
        boolean matchesAttrs;
        ItemRef ref = (ItemRef) target;
        ref.getClass();
        n0.p_2 format = (n0.p_2) this.payload;
        String id = format.n;
        String name = ref.name;
        // Scores 1 only when the name equals the format's n or its display name and
        // ref.matches(format, false) also holds. Any other case scores 0, so SortComparator mode 0
        // can move full matches to the front.
        if (name.equals(id) || name.equals(FormatNames.displayNameOf(format))) {
            matchesId = true;
        } else {
            matchesId = false;
        }
        if (!matchesId) {
            return 0;
        }
        if (ref.matches(format, false)) {
            matchesAttrs = true;
        } else {
            matchesAttrs = false;
        }
        if (matchesAttrs) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean f(View rootView) {
        int i = BottomSheetDragHandleView.z;
        // The result comes straight from the drag handle's b(); caseId plays no part.
        return ((BottomSheetDragHandleView) this.payload).b();
    }

    @Override
    public l0_2 g(int periodIndex, n0.l0_2 group, int[] support) {
        N_2 builder = Q_2.i();
        // Builds one L0.g_2 per entry of the group, so support needs at least group.a elements;
        // all of them share periodIndex, group and the payload source. A group with a = 0 yields
        // an empty result.
        for (int i = 0; i < group.a; i++) {
            int support2 = support[i];
            L0.j_2 source = (L0.j_2) this.payload;
            builder.a(new L0.g_2(periodIndex, group, i, source, support2));
        }
        return builder.h();
    }

    @Override
    public void h(Object result) {
        Map permissionMap = (Map) result;
        MainEventFlow flow = (MainEventFlow) this.payload;
        Context context = (Context) ((kotlin.jvm.functions.Function0) flow.contextProvider).invoke();
        // An empty result map does nothing: no toast, no finish, and nothing is sent.
        if (!permissionMap.isEmpty()) {
            // Success is judged by checking the context again for all requested permissions, not
            // by the values in the map.
            if (PlayerUtils.hasAllPermissions(context, (String[]) flow.permissions)) {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((K3.e_2) flow.permissionResultSink).f(unit);
            } else {
                // On denial the toast shows only if a string resource was given, with duration 0,
                // which is Toast.LENGTH_SHORT. The activity is then finished only when
                // finishOnDenied is set.
                Number rationaleRes = (Integer) flow.rationaleRes;
                if (rationaleRes != null) {
                    Toast.makeText(context, rationaleRes.intValue(), 0).show();
                }
                if (flow.finishOnDenied) {
                    ((Activity) ((kotlin.jvm.functions.Function0) flow.activityProvider).invoke()).finish();
                }
            }
        }
    }

    @Override
    public void i(z1.L_2 state) {
        // Acts only when E() is true and the j list is empty. state.n is then replaced by
        // state.n.g(target) only when the current c is below target.c and h1_2.a(target, position)
        // holds, so a position at or past the target is left alone.
        if (state.E() && state.j.isEmpty()) {
            v1_2 position = state.n.c;
            long positionUs = position.c;
            v1_2 target = (v1_2) this.payload;
            if (positionUs < target.c) {
                boolean isSameWindow = h1_2.a(target, position);
                if (isSameWindow) {
                    state.n = state.n.g(target);
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Stays false for unhandled item ids, so the click is reported as not consumed.
        boolean matchesFilter = false;
        Object selectedItem = null;
        switch (caseId) {
            case 3:
                EdgeShape edgeShape = AlbumFragment.EDGE_SHAPE;
                AlbumFragment fragment = (AlbumFragment) this.payload;
                int itemId = menuItem.getItemId();
                // Case 3 serves the album screen: play_new inserts the SongRef list from
                // model2.artists right after playlist.B(), and insert_into_queue appends it with
                // i().
                if (itemId != org.raltero.twelve.R.id.play_new) {
                    if (itemId == org.raltero.twelve.R.id.insert_into_queue) {
                        NowPlayingModel model2 = fragment.getViewModel();
                        List list2 = (List) ((W_2) model2.artists.n).k();
                        // An empty list leaves selectedItem null, so nothing is queued, yet the
                        // click still counts as handled.
                        if (!list2.isEmpty()) {
                            selectedItem = list2;
                        }
                        List items2 = (List) selectedItem;
                        if (items2 != null) {
                            z1.w_2 playlist = (z1.w_2) ((W_2) model2.playlists.n).k();

                            if (playlist != null) {
                                // Each SongRef is turned into a media item with this model's
                                // queries, and the whole batch is then added in one call.
                                ArrayList songRefs = new ArrayList(CollectionsKt.collectionSizeOrDefault(items2, 10));
                                Iterator songIterator = items2.iterator();
                                while (songIterator.hasNext()) {
                                    SongRef songRef = (SongRef) songIterator.next();
                                    songRefs.add(songRef.toMediaItem(ContentQueries.queriesFor(model2)));

                                }
                                playlist.i(songRefs);
                                // When playlist.D() equals the number of songs just added, g() is
                                // called as well.
                                if (playlist.D() == items2.size()) {
                                    playlist.g();
                                }
                            }
                        }
                        matchesFilter = true;
                    }
                } else {
                    NowPlayingModel model2 = fragment.getViewModel();
                    List list2 = (List) ((W_2) model2.artists.n).k();
                    if (!list2.isEmpty()) {
                        selectedItem = list2;
                    }
                    List items2 = (List) selectedItem;
                    if (items2 != null) {
                        z1.w_2 playlist = (z1.w_2) ((W_2) model2.playlists.n).k();
                        if (playlist != null) {
                            // Position B() + 1 places the batch straight after B(); e.g. B() = 2
                            // inserts at 3.
                            int position = playlist.B() + 1;
                            ArrayList songRefs = new ArrayList(CollectionsKt.collectionSizeOrDefault(items2, 10));
                            Iterator songIterator = items2.iterator();
                            while (songIterator.hasNext()) {
                                SongRef songRef = (SongRef) songIterator.next();
                                songRefs.add(songRef.toMediaItem(ContentQueries.queriesFor(model2)));
                            }
                            playlist.a(position, songRefs);
                            if (playlist.D() == items2.size()) {
                                playlist.g();
                            }
                        }
                    }
                    matchesFilter = true;
                }
                break;
            default:
                // Every other caseId is treated as the playlist screen.
                EdgeShape edgeShape2 = PlaylistFragment.EDGE_SHAPE;
                PlaylistFragment fragment2 = (PlaylistFragment) this.payload;
                int itemId2 = menuItem.getItemId();
                if (itemId2 != org.raltero.twelve.R.id.delete) {
                    // Any id other than delete and clear_playlist returns false.
                    matchesFilter = itemId2 == org.raltero.twelve.R.id.clear_playlist;
                    if (matchesFilter) {
                        F2.b_2 alert = new F2.b_2(fragment2.R());
                        j.d_2 dialog2 = alert.a;
                        dialog2.d = dialog2.a.getText(org.raltero.twelve.R.string.clear_playlist_title);
                        dialog2.f = dialog2.a.getText(org.raltero.twelve.R.string.clear_playlist_message);
                        // The positive button runs DialogClickListener(1, fragment2), and the
                        // negative button gets null.
                        alert.g(android.R.string.ok, new DialogClickListener(1, fragment2)).f(null).e();
                        matchesFilter = true;
                    }
                } else {
                    MaterialDialogBuilder dialog = new MaterialDialogBuilder(fragment2.R());
                    // dialog.title is set to the current toolbar title. Confirming runs
                    // DialogClickListener(3, dialog), and SwitchLambda(9, fragment2) is kept on
                    // the dialog as its callback.
                    String base = fragment2.getToolbar().getTitle().toString();
                    dialog.title = base;
                    SwitchLambda listener = new SwitchLambda(9, fragment2);
                    F2.b_2 builder = dialog.g(org.raltero.twelve.R.string.playlist_name_confirm, new DialogClickListener(3, dialog));
                    dialog.callback = listener;
                    j.d_2 params = builder.a;
                    params.d = params.a.getText(org.raltero.twelve.R.string.playlist_name_title);
                    builder.f(null).e();
                    matchesFilter = true;
                }

                return matchesFilter;
        }
        return matchesFilter;
    }

    @Override
    public R.q0_2 z(View view, R.q0_2 insets) {
        // Case 6 hands the insets to NowPlayingBar. Otherwise the payload is a RecyclerView that
        // takes the left, right and bottom of the insets for mask 7 as padding and keeps its own
        // top padding.
        switch (caseId) {
            case 6:
            NowPlayingBar.applyWindowInsets((NowPlayingBar) payload, view, insets);
            break;
            default:
            View recyclerView = (RecyclerView) payload;
            J.c_2 barInsets = insets.a.f(7);
            int left = barInsets.a;
            int top = recyclerView.getPaddingTop();
            int right = barInsets.c;
            int bottom = barInsets.d;
            recyclerView.setPadding(left, top, right, bottom);
            break;
        }
        // The insets come back unchanged, so views further down still see them.
        return insets;
    }
}
