// Stand-in for Media3 MediaLibraryService.MediaLibrarySession (renamed z1.b0_2); sessions are found in-process by service class.
package z1;

import android.content.Context;
import android.os.Bundle;
import androidx.media3.common.Player;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

public class b0_2 {
    static final HashMap<String, b0_2> sessions = new HashMap<>();
    static final HashMap<String, ArrayList<CompletableFuture<w_2>>> waiting = new HashMap<>();
    public final m0_2 a;
    final String key;
    Bundle sessionExtras = Bundle.EMPTY;

    b0_2(Context service, Player player, Callback callback, java.util.List<?> layout) {
        a = new m0_2(this, player, callback);
        a.B = d3.Q_2.k(layout);
        key = key(service, service.getClass().getName());
        // Registered in a static map in this process, where controllers look it up; Media3 reaches
        // sessions through a binder connection instead.
        sessions.put(key, this);
        ArrayList<CompletableFuture<w_2>> list = waiting.remove(key);
        if (list != null) for (CompletableFuture<w_2> f : list) f.complete(new w_2(this));
    }

    // One process holds one application; a key per application keeps each test's sessions apart.
    static String key(Context context, String serviceClass) {
        return System.identityHashCode(context.getApplicationContext()) + "/" + serviceClass;
    }

    public Player a() {
        return a.player;
    }

    public void setSessionExtras(Bundle extras) {
        sessionExtras = extras;
    }

    public void release() {
        sessions.remove(key);
        for (w_2 c : a.controllers) c.release();
    }

    // The browser's calls (MediaBrowser getLibraryRoot/getChildren/getItem/search, and the items a
    // controller adds), answered by the callback; paging is not modelled.
    public CompletableFuture<s_2> getLibraryRoot(Z_2 params) {
        return a.callback.onGetLibraryRoot(this, params);
    }

    public CompletableFuture<s_2> getChildren(String parentId, Z_2 params) {
        return a.callback.onGetChildren(this, parentId, params);
    }

    public CompletableFuture<Object> getItem(String mediaId) {
        return a.callback.onGetItem(this, mediaId);
    }

    public CompletableFuture<s_2> search(String query, Z_2 params) {
        return a.callback.onGetSearchResult(this, query, params);
    }

    public CompletableFuture<Object> addMediaItems(java.util.List<?> items) {
        return a.callback.onAddMediaItems(this, items);
    }

    public interface Callback {
        default Object onCustomCommand(b0_2 session, w_2 controller, Object command, Bundle args) {
            // Answers with an empty Bundle, whereas Media3's default answers with
            // RESULT_ERROR_NOT_SUPPORTED.
            return Bundle.EMPTY;
        }

        // LibraryResult.RESULT_ERROR_NOT_SUPPORTED (-6) unless the session's callback answers.
        default CompletableFuture<s_2> onGetLibraryRoot(b0_2 session, Z_2 params) {
            return CompletableFuture.completedFuture(new s_2(-6, null, params));
        }

        default CompletableFuture<s_2> onGetChildren(b0_2 session, String parentId, Z_2 params) {
            return CompletableFuture.completedFuture(new s_2(-6, null, params));
        }

        default CompletableFuture<Object> onGetItem(b0_2 session, String mediaId) {
            return CompletableFuture.completedFuture(new s_2(-6, null, null));
        }

        default CompletableFuture<s_2> onGetSearchResult(b0_2 session, String query, Z_2 params) {
            return CompletableFuture.completedFuture(new s_2(-6, null, params));
        }

        default CompletableFuture<Object> onAddMediaItems(b0_2 session, java.util.List<?> items) {
            // Hands back the items unchanged, whereas Media3's default fails when any item has no
            // local configuration.
            return CompletableFuture.completedFuture(items);
        }
    }

    public static final class Builder {
        private final Context service;
        private final Player player;
        private final Callback callback;
        private java.util.List<?> layout = java.util.Collections.emptyList();

        public Builder(Context service, Player player, Callback callback) {
            this.service = service;
            this.player = player;
            this.callback = callback;
        }

        // The custom layout a controller gets when it connects.
        public Builder setCustomLayout(java.util.List<?> layout) {
            this.layout = layout;
            return this;
        }

        public b0_2 build() {
            return new b0_2(service, player, callback, layout);
        }
    }
}
