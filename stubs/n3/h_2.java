// Stand-in for kotlin.coroutines.CoroutineContext.Element (renamed n3.h_2).
package n3;

public interface h_2 extends j_2 {
    i_2 getKey();
}
