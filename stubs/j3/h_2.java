// Stand-in for kotlin.Result (renamed j3.h_2): a is exceptionOrNull.
package j3;

public final class h_2 {
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
