package app.flow;

import androidx.media3.common.Player;

/**
 * Passes every batch of player events on to the given producer.
 */
public final class PlaybackEventForwarder implements Player.Listener {
    public final K3.t_2 sink;

    public PlaybackEventForwarder(K3.t_2 sink) {
        this.sink = sink;
    }

    /**
     * The sink must be a K3.s_2 at runtime, or every event batch throws ClassCastException.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        ((K3.s_2) this.sink).f(events);
    }
}
