// Stand-in for kotlinx.coroutines.flow.DistinctFlowImpl (renamed L3.f_2), a type only.
package L3;

public abstract class f_2 implements g_2 {
}
