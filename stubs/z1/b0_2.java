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

    b0_2(Context service, Player player, Callback callback) {
        a = new m0_2(this, player, callback);
        key = service.getClass().getName();
        sessions.put(key, this);
        ArrayList<CompletableFuture<w_2>> list = waiting.remove(key);
        if (list != null) for (CompletableFuture<w_2> f : list) f.complete(new w_2(this));
    }

    public Player a() {
        return a.player;
    }

    public void release() {
        sessions.remove(key);
        for (w_2 c : a.controllers) c.release();
    }

    public interface Callback {
        default Object onCustomCommand(b0_2 session, w_2 controller, Object command, Bundle args) {
            return Bundle.EMPTY;
        }
    }

    public static final class Builder {
        private final Context service;
        private final Player player;
        private final Callback callback;

        public Builder(Context service, Player player, Callback callback) {
            this.service = service;
            this.player = player;
            this.callback = callback;
        }

        public b0_2 build() {
            return new b0_2(service, player, callback);
        }
    }
}
