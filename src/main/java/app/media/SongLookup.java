/*
 * Reduces a list of songs to a single result: SuccessResult with the first SongRef, or ErrorResult
 * NOT_FOUND. invoke goes through create, which puts the list into L$0 of a new instance, and then
 * runs invokeSuspend on it.
 */
package app.media;

import app.data.ApiError;
import app.data.ErrorResult;
import app.data.SongRef;
import app.data.SuccessResult;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SongLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public SongLookup(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SongLookup) (Continuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SongLookup songLookup = new SongLookup(2, continuation);
        songLookup.L$0 = obj;
        return (Continuation) songLookup;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        list = (List) this.L$0;
        // Only the first element is used; an empty list or a null first element gives NOT_FOUND.
        SongRef songRef = (SongRef) CollectionsKt.firstOrNull(list);
        return songRef != null ? new SuccessResult(songRef) : new ErrorResult(ApiError.NOT_FOUND, null);
    }
}
