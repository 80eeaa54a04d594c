// Stand-in for kotlinx.coroutines.flow.SharedFlow (renamed L3.C_2).
package L3;

public interface C_2 extends g_2 {
}
