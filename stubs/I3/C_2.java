// Stand-in for kotlinx.coroutines BuildersKt and other merged top-level functions (renamed I3.C_2).
package I3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class C_2 {
    // block is any Function2 suspend lambda (a Kotlin suspend-function class or a p3.i_2).
    public static Job l(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, (Function2) block);
    }

    public static String f(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static Object n(Object state) {
        return state instanceof coroutines.CompletedExceptionally ? kotlin.ResultKt.createFailure(((coroutines.CompletedExceptionally) state).cause) : state;
    }

    public static coroutines.ThreadLocalCoroutine s(n3.d_2 continuation, n3.j_2 context, Object oldValue) {
        return null;
    }
}
