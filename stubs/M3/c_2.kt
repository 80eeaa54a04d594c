// Stand-in for merged kotlinx.coroutines.flow.internal facades (renamed M3.c_2): a = combineInternal, b = NULL, c = withContextUndispatched.
package M3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.withContext

object c_2 {
    @JvmField
    val b: Any = Any()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(collector: FlowCollector<*>, continuation: Continuation<*>, arrayFactory: Any?, transform: Any?, flows: Any?): Any? {
        val list = (if (flows is Array<*>) flows.asList() else (flows as Iterable<*>).toList()) as List<Flow<Any?>>
        val step: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit = if (transform is L3.x_2) {
            { values -> emit((transform.transform as suspend (Any?, Any?) -> Any?)(values[0], values[1])) }
        } else {
            transform as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
        }
        // The values go to the transform in the array that the factory (a Function0) makes, as in combineInternal;
        // a factory that makes null leaves them in a plain array.
        val factory = arrayFactory as? Function0<*>
        val typed: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit =
            { values -> step((factory?.invoke() as Array<Any?>?)?.also { values.copyInto(it) } ?: values) }
        val block: suspend () -> Unit = { combineTransform(list) { values -> typed(values) }.collect(collector as FlowCollector<Any?>) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun c(context: CoroutineContext, value: Any?, countOrElement: Any?, block: G_2): Any? =
        withContext(context) { (block as suspend (Any?) -> Any?)(value) }
}
