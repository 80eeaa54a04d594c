// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow (renamed M3.o_2), seen only as a Flow type.
package M3;

public interface o_2 extends L3.g_2 {
}
