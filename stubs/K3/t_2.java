// Stand-in for kotlinx.coroutines.channels.ProducerScope (renamed K3.t_2).
package K3;

public interface t_2 extends kotlinx.coroutines.CoroutineScope {
}
