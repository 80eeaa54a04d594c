/*
 * Carries a fragment and a text so that, when run, the fragment renames its playlist to that text.
 */
package app.fragments;

import org.raltero.twelve.fragments.PlaylistFragment;

// Hands the text typed in the playlist name dialog to the playlist screen.
public final class PlaylistTextJob extends p3.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaylistFragment fragment;
    public final String text;

    public PlaylistTextJob(PlaylistFragment fragment, String text, n3.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        // Builds a copy through q and runs its body s at once with Unit as the result.
        return ((PlaylistTextJob) q(scope, (n3.d_2) continuation)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final n3.d_2 q(Object value, n3.d_2 continuation) {
        // Returns a fresh copy with the same fragment and text bound to the given continuation;
        // value is ignored.
        return new PlaylistTextJob(fragment, text, continuation);
    }

    @Override
    public final Object s(Object result) {
        // A failure result is rethrown here, so renamePlaylist runs only after a successful
        // resume.
        kotlin.ResultKt.throwOnFailure(result);
        fragment.renamePlaylist(text);
        return kotlin.Unit.INSTANCE;
    }
}
