// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key (renamed n3.e_2).
package n3;

public final class e_2 implements i_2 {
    public static final e_2 n = new e_2();
}
