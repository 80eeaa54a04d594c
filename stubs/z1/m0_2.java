// Stand-in for Media3 MediaSessionImpl (renamed z1.m0_2).
package z1;

import androidx.media3.common.Player;
import java.util.concurrent.CopyOnWriteArrayList;

public class m0_2 {
    public final b0_2 session;
    public final Player player;
    public final b0_2.Callback callback;
    public final CopyOnWriteArrayList<w_2> controllers = new CopyOnWriteArrayList<>();
    public d3.Q_2 B = d3.Q_2.of();
    public final Stub t = new Stub();

    m0_2(b0_2 session, Player player, b0_2.Callback callback) {
        this.session = session;
        this.player = player;
        this.callback = callback;
    }

    public void d(W_2 task) {
        // Stores the layout on each controller without calling any controller listener, unlike
        // Media3.
        for (w_2 c : controllers) c.customLayout = task.b;
    }

    public static class Stub {
        public Object d;
    }
}
