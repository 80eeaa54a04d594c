package app.remote.api;

/**
 * Saved state for a suspended SubsonicClient.getRandomSongs call; invokeSuspend stores the result and
 * re-enters that method with this object.
 */
public final class GetRandomSongsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubsonicClient clientRef;
    public Object result;
    public int label;
    public final SubsonicClient client;

    public GetRandomSongsContinuation(SubsonicClient client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.client.getRandomSongs(null, this);
    }
}
