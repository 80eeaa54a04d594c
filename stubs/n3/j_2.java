// Stand-in for kotlin.coroutines.CoroutineContext (renamed n3.j_2): A get, d minusKey, n fold, t plus.
package n3;

public interface j_2 {
    h_2 A(i_2 key);

    j_2 d(i_2 key);

    Object n(Object initial, kotlin.jvm.functions.Function2 operation);

    j_2 t(j_2 context);
}
