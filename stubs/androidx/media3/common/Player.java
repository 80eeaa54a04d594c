// Stand-in for androidx.media3.common.Player.
package androidx.media3.common;

import app.player.StatusHolder;
import java.util.List;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;
    int EVENT_TIMELINE_CHANGED = 0, EVENT_MEDIA_ITEM_TRANSITION = 1, EVENT_TRACKS_CHANGED = 2, EVENT_IS_LOADING_CHANGED = 3,
            EVENT_PLAYBACK_STATE_CHANGED = 4, EVENT_PLAY_WHEN_READY_CHANGED = 5, EVENT_IS_PLAYING_CHANGED = 7,
            EVENT_REPEAT_MODE_CHANGED = 8, EVENT_SHUFFLE_MODE_ENABLED_CHANGED = 9, EVENT_POSITION_DISCONTINUITY = 11,
            EVENT_PLAYBACK_PARAMETERS_CHANGED = 12, EVENT_MEDIA_METADATA_CHANGED = 14, EVENT_VOLUME_CHANGED = 22, EVENT_DEVICE_VOLUME_CHANGED = 30;

    final class Events extends n0.U_2 {
        public Events(int... events) {
            super(new StatusHolder.Flags(events));
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }

        public boolean containsAny(int... events) {
            return flags.matchesAny(events);
        }
    }

    interface Listener extends n0.V_2 {
        default void onEvents(Player player, Events events) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    boolean isPlaying();

    boolean isLoading();

    void setMediaItems(List items, int startIndex, long startPositionMs);

    void setMediaItems(List items);

    void addMediaItems(int index, List items);

    void addMediaItems(List items);

    void removeMediaItem(int index);

    void moveMediaItem(int from, int to);

    void clearMediaItems();

    int getMediaItemCount();

    n0.G_2 getMediaItemAt(int index);

    n0.G_2 getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    MediaMetadata getMediaMetadata();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long positionMs);

    void seekTo(int index, long positionMs);

    boolean hasNextMediaItem();

    boolean hasPreviousMediaItem();

    void seekToNext();

    void seekToPrevious();

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    boolean getShuffleModeEnabled();

    void setShuffleModeEnabled(boolean enabled);

    PlaybackParameters getPlaybackParameters();

    void setPlaybackSpeed(float speed);

    float getVolume();

    /**
     * Defaults to 0 here. In media3 this method has no default body, so each Player implementation
     * supplies its own device volume.
     */
    default int getDeviceVolume() {
        return 0;
    }

    /**
     * Defaults to Tracks.EMPTY here. media3 gives this method no default, so the player itself
     * reports the current item's tracks.
     */
    default Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    Timeline getCurrentTimeline();

    void setVolume(float volume);
}
