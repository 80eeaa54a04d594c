// Stand-in for kotlinx.coroutines.channels.ProducerScope (renamed R3.d_2).
package R3;

public interface d_2 extends kotlinx.coroutines.channels.ProducerScope<Object> {
}
