// Stand-in for kotlin.coroutines.CoroutineContext.Key (renamed n3.i_2).
package n3;

public interface i_2 {
}
