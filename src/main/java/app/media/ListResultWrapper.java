/*
 * Wraps the list it is given, unchanged, in a SuccessResult. invoke passes the list through create
 * into L$0 of a fresh instance and then runs invokeSuspend on it, so this instance's own slot is
 * not reused.
 */
package app.media;

import app.data.SuccessResult;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListResultWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public ListResultWrapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListResultWrapper) (Continuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ListResultWrapper listResultWrapper = new ListResultWrapper(2, continuation);
        listResultWrapper.L$0 = obj;
        return (Continuation) listResultWrapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        list = (List) this.L$0;
        // There is no copy or filtering: the same list object, including an empty one, becomes the
        // success value.
        return new SuccessResult(list);
    }
}
