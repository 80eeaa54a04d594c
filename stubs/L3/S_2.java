// Stand-in for the dropWhile predicate lambda of kotlinx.coroutines.flow (renamed L3.S_2).
package L3;

public abstract class S_2 implements kotlin.jvm.functions.Function2, java.io.Serializable {
}
