// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (renamed p3.i_2); q is create, s invokeSuspend,
// n and k invoke with two and three arguments.
package p3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements n3.d_2 {
    public i_2(int arity, n3.d_2 completion) {
        super(arity, completion);
    }

    public n3.d_2 q(Object value, n3.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object s(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        // Unlike a real SuspendLambda, whose create is generated for each lambda, this final
        // create forwards to q, and a completion that is not an n3.d_2 is first wrapped in an
        // adapter.
        return q(value, w(completion));
    }

    public Object n(Object a, Object b) {
        throw new UnsupportedOperationException("invoke(Any?;Continuation) has not been overridden");
    }

    public Object k(Object a, Object b, Object c) {
        throw new UnsupportedOperationException("invoke(Any?;Any?;Continuation) has not been overridden");
    }

    // Kotlin callers invoke a suspend lambda with a real continuation; the subclasses expect n3.d_2.
    public Object invoke(Object a, Object b) {
        return n(a, w(b));
    }

    public Object invoke(Object a, Object b, Object c) {
        return k(a, b, w(c));
    }

    static n3.d_2 w(Object c) {
        if (c == null || c instanceof n3.d_2) {
            return (n3.d_2) c;
        }
        Continuation<Object> real = (Continuation<Object>) c;
        return new n3.d_2() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
