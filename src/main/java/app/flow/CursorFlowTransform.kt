/*
 * Adapts upstream values for a downstream collector, with kind picking the behaviour: 0 maps a
 * cursor into a list of rows, 1 forwards Unit when the exact argument instance arrives, 2 stores
 * the first value a predicate accepts and then throws, and other kinds emit START on the first
 * positive index. downstream and argument are cast per kind, so the constructor used and kind must
 * agree.
 */
package app.flow

import android.database.Cursor
import database.CursorRow
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class CursorFlowTransform(
    val downstream: Any?,
    val argument: Serializable?,
    val kind: Int,
) : FlowCollector<Any?> {
    constructor(downstream: FlowCollector<Any?>, mapper: (CursorRow) -> Any?) :
        this(downstream, mapper as Serializable, 0)

    constructor(flag: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(downstream, flag, 3)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val cursor = value as Cursor?
                @Suppress("UNCHECKED_CAST")
                val mapper = argument as (CursorRow) -> Any?
                val rows: List<Any?> = if (cursor == null) {
                    emptyList()
                } else {
                    // use closes the cursor after reading, even when mapper throws.
                    cursor.use {
                        if (!cursor.moveToFirst()) {
                            emptyList()
                        } else {
                            // The same CursorRow is passed to mapper for every position, and the
                            // loop maps the first row before calling moveToNext, so a cursor of 3
                            // rows gives 3 mapper calls and a 3-element list.
                            val row = CursorRow(cursor)
                            buildList<Any?> {
                                while (true) {
                                    add(mapper(row))
                                    if (!cursor.moveToNext()) break
                                }
                            }.toList()
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<Any?>).emit(rows)
            }
            1 -> {
                // This is an identity check, so an equal but distinct value is dropped.
                if (value === argument) {
                    @Suppress("UNCHECKED_CAST")
                    (downstream as FlowCollector<Any?>).emit(Unit)
                }
            }
            2 -> {
                // Keeps the first matching value and aborts collection.
                @Suppress("UNCHECKED_CAST")
                val predicate = downstream as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    @Suppress("UNCHECKED_CAST")
                    val holder = argument as Ref.ObjectRef<Any?>
                    holder.element = value
                    throw M3.a_2(this)
                }
            }
            else -> emitStartIfNeeded((value as Number).toInt())
        }
    }

    suspend fun emitStartIfNeeded(index: Int) {
        // Indices of 0 or below are ignored, and the shared flag lets START go out once, e.g.
        // indices 0,1,2 emit it only at 1.
        if (index > 0) {
            val flag = argument as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
