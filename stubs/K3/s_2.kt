// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine (renamed K3.s_2): a K3.t_2 over a real ProducerScope.
package K3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class s_2(scope: ProducerScope<Any?>) : t_2, CoroutineScope by scope {
    @JvmField
    val q = e_2(scope.channel)

    fun f(value: Any?): Any? = q.f(value)
}
