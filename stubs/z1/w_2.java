// Stand-in for Media3 MediaController (renamed z1.w_2): forwards to the session's player in-process.
package z1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

public class w_2 implements app.playback.Player {
    private final b0_2 session;
    private final Player p;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Relays the session player's events at once and in-process; a Media3 controller gets them
     * from the session over IPC.
     */
    private final Listener forwarder = new Listener() {
        public void onEvents(Player player, Events events) {
            for (Listener l : listeners) l.onEvents(w_2.this, events);
        }
    };
    public d3.Q_2 customLayout;
    private boolean released;
    // The session runs a controller's commands in order: one that follows items still being
    // resolved waits for them, on the main thread.
    private CompletableFuture<?> queue = CompletableFuture.completedFuture(null);
    private static final java.util.concurrent.Executor main = r -> {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else new Handler(Looper.getMainLooper()).post(r);
    };

    w_2(b0_2 session) {
        this.session = session;
        this.p = session.a.player;
        customLayout = session.a.B;
        session.a.controllers.add(this);
        p.addListener(forwarder);
    }

    public CompletableFuture<Object> J(Object command, Bundle args) {
        return CompletableFuture.completedFuture(session.a.callback == null ? Bundle.EMPTY
                : session.a.callback.onCustomCommand(session, this, command, args));
    }

    private void run(Runnable command) {
        // Runs on the caller's thread when nothing waits, otherwise after the pending items on the
        // main thread; Media3 sends commands to the session over IPC.
        if (queue.isDone()) command.run(); else queue = queue.thenRunAsync(command, main);
    }

    // New items go to the session callback's onAddMediaItems, and what it resolves to the player.
    private void resolve(List items, java.util.function.Consumer<List> then) {
        CompletableFuture<Object> resolved = session.a.callback.onAddMediaItems(session, items);
        queue = queue.thenCombine(resolved, (done, r) -> r)
                .handleAsync((r, failure) -> { if (failure == null) then.accept((List) r); return null; }, main);
    }

    public boolean isConnected() {
        return !released;
    }

    public void release() {
        if (released) return;
        released = true;
        p.removeListener(forwarder);
        session.a.controllers.remove(this);
        listeners.clear();
    }

    public static final class Builder {
        private final Context context;
        private final y1 token;

        public Builder(Context context, y1 token) {
            this.context = context;
            this.token = token;
        }

        public CompletableFuture<w_2> buildAsync() {
            CompletableFuture<w_2> f = new CompletableFuture<>();
            String key = b0_2.key(context, token.component.getClassName());
            b0_2 s = b0_2.sessions.get(key);
            if (s != null) {
                // Connects at once when the session is registered in this process; otherwise the
                // future completes when the started service builds it.
                f.complete(new w_2(s));
            } else {
                b0_2.waiting.computeIfAbsent(key, k -> new ArrayList<>()).add(f);
                context.startService(new Intent().setComponent(token.component));
            }
            return f;
        }
    }

    public void addListener(Listener l) { listeners.addIfAbsent(l); }
    public void removeListener(Listener l) { listeners.remove(l); }
    public void prepare() { run(p::prepare); }
    public void play() { run(p::play); }
    public void pause() { run(p::pause); }
    public void stop() { run(p::stop); }
    /**
     * Getters read the session player directly, so commands still queued are not yet seen; a
     * Media3 controller reads its own copy of the state.
     */
    public boolean getPlayWhenReady() { return p.getPlayWhenReady(); }
    public void setPlayWhenReady(boolean v) { run(() -> p.setPlayWhenReady(v)); }
    public int getPlaybackState() { return p.getPlaybackState(); }
    public boolean isPlaying() { return p.isPlaying(); }
    public boolean isLoading() { return p.isLoading(); }
    public void setMediaItems(List items, int start, long pos) { resolve(items, r -> p.setMediaItems(r, start, pos)); }
    public void setMediaItems(List items) { resolve(items, p::setMediaItems); }
    public void addMediaItems(int index, List items) { resolve(items, r -> p.addMediaItems(index, r)); }
    public void addMediaItems(List items) { resolve(items, p::addMediaItems); }
    public void removeMediaItem(int index) { run(() -> p.removeMediaItem(index)); }
    public void moveMediaItem(int from, int to) { run(() -> p.moveMediaItem(from, to)); }
    public void clearMediaItems() { run(p::clearMediaItems); }
    public int getMediaItemCount() { return p.getMediaItemCount(); }
    public n0.G_2 getMediaItemAt(int index) { return p.getMediaItemAt(index); }
    public n0.G_2 getCurrentMediaItem() { return p.getCurrentMediaItem(); }
    public int getCurrentMediaItemIndex() { return p.getCurrentMediaItemIndex(); }
    public MediaMetadata getMediaMetadata() { return p.getMediaMetadata(); }
    public long getCurrentPosition() { return p.getCurrentPosition(); }
    public long getDuration() { return p.getDuration(); }
    public void seekTo(long pos) { run(() -> p.seekTo(pos)); }
    public void seekTo(int index, long pos) { run(() -> p.seekTo(index, pos)); }
    public boolean hasNextMediaItem() { return p.hasNextMediaItem(); }
    public boolean hasPreviousMediaItem() { return p.hasPreviousMediaItem(); }
    public void seekToNext() { run(p::seekToNext); }
    public void seekToPrevious() { run(p::seekToPrevious); }
    public int getRepeatMode() { return p.getRepeatMode(); }
    public void setRepeatMode(int mode) { run(() -> p.setRepeatMode(mode)); }
    public boolean getShuffleModeEnabled() { return p.getShuffleModeEnabled(); }
    public void setShuffleModeEnabled(boolean v) { run(() -> p.setShuffleModeEnabled(v)); }
    public PlaybackParameters getPlaybackParameters() { return p.getPlaybackParameters(); }
    public void setPlaybackSpeed(float speed) { run(() -> p.setPlaybackSpeed(speed)); }
    public androidx.media3.common.Timeline getCurrentTimeline() { return p.getCurrentTimeline(); }
    public androidx.media3.common.Tracks getCurrentTracks() { return p.getCurrentTracks(); }
    public Bundle getSessionExtras() { return session.sessionExtras; }
    public float getVolume() { return p.getVolume(); }
    public void setVolume(float v) { run(() -> p.setVolume(v)); }
}
