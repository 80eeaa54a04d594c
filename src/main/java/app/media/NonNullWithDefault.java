/*
 * Drops null elements from a list and pairs the result with the ArtistInfo captured at
 * construction, wrapped in a SuccessResult. create passes that captured value into each new
 * instance along with the list in L$0, so every call returns the same first element.
 */
package app.media;

import app.data.ArtistInfo;
import app.data.SuccessResult;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NonNullWithDefault extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * $unknownArtist is returned unchanged as the first element of every result pair.
     */
    public final ArtistInfo $unknownArtist;

    public NonNullWithDefault(ArtistInfo artistInfo, Continuation continuation) {
        super(2, continuation);
        this.$unknownArtist = artistInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NonNullWithDefault) (Continuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NonNullWithDefault nonNullWithDefault = new NonNullWithDefault(this.$unknownArtist, continuation);
        nonNullWithDefault.L$0 = obj;
        return (Continuation) nonNullWithDefault;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = (List) this.L$0;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Non-null elements are copied in order into a new list; [a, null, b] becomes [a, b]. An
        // empty input gives an empty list that is still wrapped in SuccessResult.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        list = arrayList;
        ArtistInfo artistInfo = this.$unknownArtist;
        return new SuccessResult(new Pair(artistInfo, list));
    }
}
