// Stand-in for Media3 ExoPlayer (renamed u0.B_2): keeps queue, position and modes on the clock; no decoding: the current
// item's audio track is probed with MediaExtractor for its format.
package u0;

import android.content.Context;
import android.os.SystemClock;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class B_2 implements app.playback.Player {
    public static final long TIME_UNSET = -9223372036854775807L;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayList<n0.G_2> items = new ArrayList<>();
    private int[] order = new int[0];
    private int index, state = STATE_IDLE, repeatMode;
    private boolean playWhenReady, shuffle;
    private long basePositionMs, baseTimeMs;
    private float speed = 1f, volume = 1f;
    private final Context context;
    private boolean skipSilence;
    private int audioSessionId;
    private n0.G_2 probed;
    private androidx.media3.common.Tracks tracks = androidx.media3.common.Tracks.EMPTY;

    public B_2(Context context) {
        this.context = context;
    }

    public void w0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    private long raw() {
        // Position runs on the clock rather than on decoded media: base 2000 ms with 1500 ms
        // elapsed at speed 2 gives 2000 + 3000 = 5000 ms.
        return basePositionMs + (isPlaying() ? (long) ((SystemClock.elapsedRealtime() - baseTimeMs) * speed) : 0);
    }

    private void rebase(long positionMs) {
        basePositionMs = Math.max(0, positionMs);
        baseTimeMs = SystemClock.elapsedRealtime();
    }

    private void send(int... events) {
        // A new current item or state comes with its tracks.
        if (new Events(events).containsAny(EVENT_MEDIA_ITEM_TRANSITION, EVENT_PLAYBACK_STATE_CHANGED)) {
            events = java.util.Arrays.copyOf(events, events.length + 1);
            events[events.length - 1] = EVENT_TRACKS_CHANGED;
        }
        Events e = new Events(events);
        for (Listener l : listeners) l.onEvents(this, e);
    }

    private void reorder() {
        int n = items.size();
        order = new int[n];
        for (int i = 0; i < n; i++) order[i] = i;
        if (shuffle && n > 1) {
            Random r = new Random();
            for (int i = n - 1; i > 0; i--) {
                int j = r.nextInt(i + 1), t = order[i];
                order[i] = order[j];
                order[j] = t;
            }
            for (int i = 0; i < n; i++) if (order[i] == index) { order[i] = order[0]; order[0] = index; }
        }
    }

    private int step(int delta) {
        int n = order.length, pos = 0;
        for (int i = 0; i < n; i++) if (order[i] == index) pos = i;
        pos += delta;
        if (pos >= 0 && pos < n) return order[pos];
        return repeatMode == REPEAT_MODE_ALL && n > 0 ? order[(pos + n) % n] : -1;
    }

    private void advance() {
        long d;
        // Item ends are found only when a getter calls this, so listeners learn of transitions at
        // that moment; ExoPlayer reports them as playback reaches them.
        while (isPlaying() && (d = getDuration()) > 0 && raw() >= d) {
            long over = raw() - d;
            int next = repeatMode == REPEAT_MODE_ONE ? index : step(1);
            if (next < 0) {
                rebase(d);
                state = STATE_ENDED;
                send(EVENT_PLAYBACK_STATE_CHANGED, EVENT_IS_PLAYING_CHANGED);
                return;
            }
            index = next;
            rebase(over);
            send(EVENT_MEDIA_ITEM_TRANSITION, EVENT_POSITION_DISCONTINUITY, EVENT_MEDIA_METADATA_CHANGED);
        }
    }

    private void settle() {
        if (state != STATE_IDLE) state = items.isEmpty() ? STATE_ENDED : STATE_READY;
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void prepare() {
        if (state == STATE_IDLE) {
            long p = raw();
            // Goes straight to READY, or ENDED when empty; ExoPlayer passes through
            // STATE_BUFFERING first.
            state = items.isEmpty() ? STATE_ENDED : STATE_READY;
            rebase(p);
            send(EVENT_PLAYBACK_STATE_CHANGED, EVENT_IS_PLAYING_CHANGED);
        }
    }

    public void play() {
        prepare();
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlayWhenReady(boolean value) {
        if (value == playWhenReady) return;
        long p = raw();
        playWhenReady = value;
        rebase(p);
        send(EVENT_PLAY_WHEN_READY_CHANGED, EVENT_IS_PLAYING_CHANGED);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void stop() {
        long p = raw();
        state = STATE_IDLE;
        rebase(p);
        send(EVENT_PLAYBACK_STATE_CHANGED, EVENT_IS_PLAYING_CHANGED);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    public int getPlaybackState() {
        advance();
        return state;
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public boolean isLoading() {
        // Always false in this stub; ExoPlayer reports true while it loads media.
        return false;
    }

    public void setMediaItems(List list, int startIndex, long startPositionMs) {
        items.clear();
        for (Object o : list) items.add((n0.G_2) o);
        index = Math.max(0, Math.min(startIndex, items.size() - 1));
        reorder();
        rebase(startPositionMs == TIME_UNSET ? 0 : startPositionMs);
        settle();
        send(EVENT_TIMELINE_CHANGED, EVENT_MEDIA_ITEM_TRANSITION, EVENT_MEDIA_METADATA_CHANGED,
                EVENT_PLAYBACK_STATE_CHANGED, EVENT_POSITION_DISCONTINUITY);
    }

    public void setMediaItems(List list) {
        setMediaItems(list, 0, 0);
    }

    public void addMediaItems(int at, List list) {
        boolean wasEmpty = items.isEmpty();
        ArrayList<n0.G_2> added = new ArrayList<>();
        for (Object o : list) added.add((n0.G_2) o);
        at = Math.max(0, Math.min(at, items.size()));
        items.addAll(at, added);
        if (!wasEmpty && at <= index) index += added.size();
        reorder();
        if (wasEmpty) {
            rebase(0);
            settle();
            send(EVENT_TIMELINE_CHANGED, EVENT_MEDIA_ITEM_TRANSITION, EVENT_MEDIA_METADATA_CHANGED, EVENT_PLAYBACK_STATE_CHANGED);
        } else {
            send(EVENT_TIMELINE_CHANGED);
        }
    }

    public void addMediaItems(List list) {
        addMediaItems(items.size(), list);
    }

    public void removeMediaItem(int i) {
        if (i < 0 || i >= items.size()) return;
        items.remove(i);
        boolean current = i == index;
        if (i < index) index--;
        if (index >= items.size()) index = Math.max(0, items.size() - 1);
        reorder();
        if (current) {
            rebase(0);
            settle();
            send(EVENT_TIMELINE_CHANGED, EVENT_MEDIA_ITEM_TRANSITION, EVENT_MEDIA_METADATA_CHANGED, EVENT_PLAYBACK_STATE_CHANGED);
        } else {
            send(EVENT_TIMELINE_CHANGED);
        }
    }

    public void moveMediaItem(int from, int to) {
        int n = items.size();
        if (from < 0 || from >= n || to < 0 || to >= n || from == to) return;
        items.add(to, items.remove(from));
        if (from == index) index = to;
        else if (from < index && to >= index) index--;
        else if (from > index && to <= index) index++;
        reorder();
        send(EVENT_TIMELINE_CHANGED);
    }

    public void clearMediaItems() {
        setMediaItems(Collections.emptyList());
    }

    public int getMediaItemCount() {
        return items.size();
    }

    public n0.G_2 getMediaItemAt(int i) {
        return items.get(i);
    }

    public n0.G_2 getCurrentMediaItem() {
        advance();
        return items.isEmpty() ? null : items.get(index);
    }

    public int getCurrentMediaItemIndex() {
        advance();
        return index;
    }

    public MediaMetadata getMediaMetadata() {
        n0.G_2 item = getCurrentMediaItem();
        return item == null ? MediaMetadata.EMPTY : item.mediaMetadata;
    }

    public long getCurrentPosition() {
        advance();
        long d = getDuration(), p = raw();
        return d > 0 ? Math.min(p, d) : p;
    }

    public long getDuration() {
        if (items.isEmpty()) return TIME_UNSET;
        Long d = items.get(index).mediaMetadata.durationMs;
        return d != null ? d : TIME_UNSET;
    }

    public void seekTo(long positionMs) {
        seekTo(index, positionMs);
    }

    public void seekTo(int i, long positionMs) {
        if (i < 0 || i >= items.size()) return;
        boolean changed = i != index;
        index = i;
        rebase(positionMs == TIME_UNSET ? 0 : positionMs);
        int old = state;
        settle();
        if (changed) send(EVENT_POSITION_DISCONTINUITY, EVENT_MEDIA_ITEM_TRANSITION, EVENT_MEDIA_METADATA_CHANGED, EVENT_PLAYBACK_STATE_CHANGED);
        else send(old != state ? new int[]{EVENT_POSITION_DISCONTINUITY, EVENT_PLAYBACK_STATE_CHANGED} : new int[]{EVENT_POSITION_DISCONTINUITY});
    }

    public boolean hasNextMediaItem() {
        return step(1) >= 0;
    }

    public boolean hasPreviousMediaItem() {
        return step(-1) >= 0;
    }

    public void seekToNext() {
        int n = step(1);
        if (n >= 0) seekTo(n, 0);
    }

    public void seekToPrevious() {
        int p = step(-1);
        // The 3000 ms threshold is fixed in this stub; ExoPlayer's default is the same, but its
        // builder can change it.
        seekTo(p < 0 || getCurrentPosition() > 3000 ? index : p, 0);
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
        send(EVENT_REPEAT_MODE_CHANGED);
    }

    public boolean getShuffleModeEnabled() {
        return shuffle;
    }

    public void setShuffleModeEnabled(boolean enabled) {
        shuffle = enabled;
        reorder();
        send(EVENT_SHUFFLE_MODE_ENABLED_CHANGED, EVENT_TIMELINE_CHANGED);
    }

    public PlaybackParameters getPlaybackParameters() {
        return new PlaybackParameters(speed);
    }

    public void setPlaybackSpeed(float value) {
        long p = raw();
        speed = value;
        rebase(p);
        send(EVENT_PLAYBACK_PARAMETERS_CHANGED);
    }

    public androidx.media3.common.Timeline getCurrentTimeline() {
        return new androidx.media3.common.Timeline(items);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float value) {
        volume = value;
        send(EVENT_VOLUME_CHANGED);
    }

    public boolean getSkipSilenceEnabled() {
        return skipSilence;
    }

    public void setSkipSilenceEnabled(boolean enabled) {
        skipSilence = enabled;
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public void setAudioSessionId(int id) {
        audioSessionId = id;
    }

    // The audio track of the current item once prepared; a decoder gives 16-bit PCM unless the track says otherwise.
    public androidx.media3.common.Tracks getCurrentTracks() {
        n0.G_2 item = state == STATE_IDLE ? null : getCurrentMediaItem();
        if (item == probed) return tracks;
        probed = item;
        tracks = androidx.media3.common.Tracks.EMPTY;
        if (item == null || item.b == null) return tracks;
        // Reads the file on the calling thread and keeps only the first audio track, whereas
        // ExoPlayer's tracks come from the media it has loaded and cover every track type.
        android.media.MediaExtractor extractor = new android.media.MediaExtractor();
        try {
            extractor.setDataSource(context, item.b.uri, null);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                android.media.MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(android.media.MediaFormat.KEY_MIME);
                if (mime == null || !mime.startsWith("audio/")) continue;
                n0.p_2 format = new n0.p_2(mime, f.getInteger(android.media.MediaFormat.KEY_SAMPLE_RATE),
                        f.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT),
                        f.getInteger(android.media.MediaFormat.KEY_PCM_ENCODING, android.media.AudioFormat.ENCODING_PCM_16BIT));
                tracks = new androidx.media3.common.Tracks(Collections.singletonList(
                        new androidx.media3.common.Tracks.Group(androidx.media3.common.C.TRACK_TYPE_AUDIO, format)));
                break;
            }
        } catch (java.io.IOException | RuntimeException e) {
            // Not readable: no tracks.
        } finally {
            extractor.release();
        }
        return tracks;
    }
}
