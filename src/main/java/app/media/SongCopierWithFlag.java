/*
 * Takes a boolean and returns a copy of the captured SongRef. Every field is carried over except
 * the last, which is set to that boolean. invoke unboxes the argument, create stores it in Z$0 of
 * a new instance holding the same song, and invokeSuspend builds the new SongRef. The captured
 * song is only read.
 */
package app.media;

import app.data.Artwork;
import app.data.MediaType;
import app.data.SongRef;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SongCopierWithFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final SongRef $song;

    public SongCopierWithFlag(SongRef songRef, Continuation continuation) {
        super(2, continuation);
        this.$song = songRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing here makes a null argument throw before any new instance is created.
        bool.booleanValue();
        return ((SongCopierWithFlag) (Continuation) create(bool, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SongCopierWithFlag songCopierWithFlag = new SongCopierWithFlag(this.$song, continuation);
        songCopierWithFlag.Z$0 = ((Boolean) obj).booleanValue();
        return (Continuation) songCopierWithFlag;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        SongRef songRef;
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        songRef = this.$song;
        Uri uri = songRef.uri;
        Artwork artwork = songRef.artwork;
        Uri uri2 = songRef.contentUri;
        String str = songRef.mimeType;
        String str2 = songRef.title;
        MediaType mediaType = songRef.type;
        Long l = songRef.duration;
        Uri uri3 = songRef.artistUri;
        String str3 = songRef.artistName;
        Uri uri4 = songRef.albumUri;
        String str4 = songRef.albumName;
        Integer num = songRef.discNumber;
        Integer num2 = songRef.trackNumber;
        Uri uri5 = songRef.genreUri;
        String str5 = songRef.genreName;
        Integer num3 = songRef.year;
        songRef.getClass();
        // uri and type are checked for null before construction, so a song missing either makes
        // the copy throw instead of returning a SongRef.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mediaType, "type");
        // The argument order matches the SongRef construction in CursorRowMapper. It runs: uri,
        // artwork, content URI, mime type, title, type, duration, artist URI and name, album URI
        // and name, disc, track, genre URI and name, year, and last the flag.
        return new SongRef(uri, artwork, uri2, str, str2, mediaType, l, uri3, str3, uri4, str4, num, num2, uri5, str5, num3, z);
    }
}
