/*
 * Turns three lists into one result. If the first list starts with an ArtistRef, that ArtistRef is
 * paired with ArtistContents built from the second and third lists. Otherwise the result is
 * ErrorResult NOT_FOUND.
 */
package app.media;

import app.data.ApiError;
import app.data.ArtistContents;
import app.data.ArtistRef;
import app.data.ErrorResult;
import app.data.SuccessResult;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class AlbumTrackLookup extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List L$0;
    public List L$1;
    public List L$2;

    public AlbumTrackLookup(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        Continuation continuation = (Continuation) obj4;
        // invoke always builds a fresh instance with arity 4 rather than reusing this one, so the
        // list slots of a shared instance are not overwritten by a call.
        AlbumTrackLookup albumTrackLookup = new AlbumTrackLookup(4, continuation);
        albumTrackLookup.L$0 = list;
        albumTrackLookup.L$1 = list2;
        albumTrackLookup.L$2 = list3;
        return albumTrackLookup.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.L$0;
        List list2 = this.L$1;
        List list3 = this.L$2;
        // An empty first list, or one whose first element is null, yields NOT_FOUND. Elements
        // after the first are ignored.
        ArtistRef artistRef = (ArtistRef) CollectionsKt.firstOrNull(list);
        return artistRef != null ? new SuccessResult(new Pair(artistRef, new ArtistContents(list2, list3))) : new ErrorResult(ApiError.NOT_FOUND, null);
    }
}
