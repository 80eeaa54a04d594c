/*
 * Combines three lists into one lookup result. The first element of the first list is used if
 * there is one. Otherwise, when the captured id is 0, a GenreRef is built from the captured uri.
 * That value is paired with an AlbumSet made from the second and third lists. invoke copies the
 * captured id and uri into a fresh instance, stores the three lists in L$0, L$1 and L$2, and runs
 * invokeSuspend at once.
 */
package app.media;

import app.data.AlbumSet;
import app.data.ApiError;
import app.data.ErrorResult;
import app.data.GenreRef;
import app.data.SuccessResult;
import android.net.Uri;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumByUriLookup extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List L$0;
    public List L$1;
    public List L$2;
    public final long $id;
    public final Uri $uri;

    public AlbumByUriLookup(long j, Uri uri, Continuation continuation) {
        super(4, continuation);
        this.$id = j;
        this.$uri = uri;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        Continuation continuation = (Continuation) obj4;
        AlbumByUriLookup albumByUriLookup = new AlbumByUriLookup(this.$id, this.$uri, continuation);
        albumByUriLookup.L$0 = list;
        albumByUriLookup.L$1 = list2;
        albumByUriLookup.L$2 = list3;
        return albumByUriLookup.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.L$0;
        List list2 = this.L$1;
        List list3 = this.L$2;
        GenreRef genreRef = (GenreRef) CollectionsKt.firstOrNull(list);
        if (genreRef == null) {
            long j = this.$id;
            Uri uri = this.$uri;
            // The fallback applies only to id 0. With an empty first list, or a null first
            // element, and a nonzero id, nothing is found and the result is ErrorResult NOT_FOUND.
            // With id 0 the GenreRef holds just the uri and its other two fields are null.
            if (j == 0) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                genreRef = new GenreRef(uri, null, null);
            } else {
                genreRef = null;
            }
        }
        // The AlbumSet gets the second list, an empty list in its middle slot, and the third list.
        return genreRef != null ? new SuccessResult(new Pair(genreRef, new AlbumSet(list2, EmptyList.INSTANCE, list3))) : new ErrorResult(ApiError.NOT_FOUND, null);
    }
}
