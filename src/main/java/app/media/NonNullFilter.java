/*
 * Drops null elements from a list and returns a SuccessResult holding a pair, with UNKNOWN_ARTIST
 * first and the filtered list second. invoke routes through create, which stores the list in L$0
 * of a new instance, and then runs invokeSuspend on that instance.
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

public final class NonNullFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public NonNullFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NonNullFilter) (Continuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NonNullFilter nonNullFilter = new NonNullFilter(2, continuation);
        nonNullFilter.L$0 = obj;
        return (Continuation) nonNullFilter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = (List) this.L$0;
        // The first half of the pair is always the shared UNKNOWN_ARTIST constant, whatever the
        // list holds.
        ArtistInfo obj2 = MediaRepository.UNKNOWN_ARTIST;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // A new ArrayList is filled rather than changing the input, keeping the order of the
        // non-null elements. For example, [a, null, b] gives [a, b], and an empty or all-null list
        // gives an empty one.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        list = arrayList;
        return new SuccessResult(new Pair(obj2, list));
    }
}
