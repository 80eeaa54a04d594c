// Stand-in for kotlin.coroutines.ContinuationInterceptor (renamed n3.f_2).
package n3;

public interface f_2 extends h_2 {
}
