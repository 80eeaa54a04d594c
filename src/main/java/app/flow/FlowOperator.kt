/*
 * Implements four collectors chosen by constructor: splitting permissions into granted and denied
 * lists, dropping consecutive repeats, skipping values until a predicate first fails, and a
 * context-bound emit handed to M3.c_2.c. Each constructor fixes kind and fills state, argument and
 * target with kind-specific objects that emit casts back.
 */
package app.flow

import android.content.Context
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator : FlowCollector<Any?> {
    val kind: Int
    val state: Any?
    val argument: Serializable?
    val target: Any?

    constructor(distinctFlow: L3.f_2, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        kind = 1
        state = distinctFlow
        argument = previousKey
        target = downstream
    }

    constructor(
        flow: FlowCollector<Pair<List<String>, List<String>>>,
        context: Context,
        permissions: Array<String>,
    ) {
        kind = 0
        target = flow
        state = context
        argument = permissions
    }

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: L3.S_2) {
        kind = 2
        state = matched
        target = downstream
        argument = predicate
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        kind = 3
        target = emitContext
        state = O3.a_2.k(emitContext)
        argument = M3.G_2(downstream, null)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val context = state as Context
                val permissions = argument as Array<String>
                val granted = mutableListOf<String>()
                val denied = mutableListOf<String>()
                for (permission in permissions) {
                    // A result of 0 counts as granted and any other result as denied. The incoming
                    // value is ignored, so each upstream emission re-checks all permissions and
                    // emits a fresh pair.
                    if (q4.k.O(context, permission) == 0) {
                        granted.add(permission)
                    } else {
                        denied.add(permission)
                    }
                }
                (target as FlowCollector<Any?>).emit(Pair(granted, denied))
            }
            1 -> {
                // Emits only values that differ from the previous one.
                val previousKey = argument as Ref.ObjectRef<Any?>
                val key = previousKey.element
                // When the shared holder holds M3.c_2.b the value always passes; otherwise a value
                // equal to the last emitted one is dropped, e.g. 1,1,2,2,1 emits 1,2,1.
                if (key === M3.c_2.b || key != value) {
                    previousKey.element = value
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                // Skips values until the predicate first fails.
                val matched = state as Ref.BooleanRef
                // Once one value fails the predicate the flag stays set, and every later value
                // passes untested, e.g. predicate x<3 over 1,2,5,1 emits 5,1.
                if (matched.element) {
                    (target as FlowCollector<Any?>).emit(value)
                } else if (!(argument as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            else -> M3.c_2.c(target as CoroutineContext, value, state, argument as M3.G_2)
        }
    }
}
