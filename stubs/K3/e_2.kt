// Stand-in for kotlinx.coroutines.channels.SendChannel (renamed K3.e_2; f = trySend).
package K3

import kotlinx.coroutines.channels.SendChannel

open class e_2(@JvmField val channel: SendChannel<Any?>) {
    fun f(value: Any?): Any? {
        val result = channel.trySend(value)
        return if (result.isSuccess) Unit else result.exceptionOrNull()
    }
}
