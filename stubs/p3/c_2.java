// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed p3.c_2); s is invokeSuspend.
package p3;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements n3.d_2 {
    public c_2(n3.d_2 completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }
}
