/*
 * Wraps a downstream FlowCollector and, for each value, reshapes or filters it according to a case
 * fixed at construction, then forwards it. Cases 0 to 6 map values, 7 to 17 forward StatusHolder
 * values only when their flags match, 18 drops nulls, and any other index unwraps an ApiResult.
 * Each emit suspends on downstream.emit before returning, so values reach downstream in upstream
 * order, and filtered values are simply never emitted.
 */
package app.net.flow

import android.net.Uri
import android.util.Log
import app.model.LocalMediaStats
import app.player.StatusHolder
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import coroutines.CoroutineException
import kotlinx.coroutines.flow.FlowCollector
import playback.coroutines.LogTags

// caseIndex selects the transformation applied to each value before it is passed downstream.
class ResultTransform(val downstream: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {

    /**
     * Every cast below throws out of emit if the value has the wrong type, so the upstream flow
     * must produce the type the chosen case expects.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0  -> {
                // A non-null Uri emits true and null emits false, so downstream gets exactly one
                // Boolean per value.
                val newValue = value as Uri?
                downstream.emit(newValue != null)
            }
            1  -> {
                // The cast is nullable, so a null list passes through as SuccessResult(null).
                val newValue = value as List<*>?
                downstream.emit(SuccessResult(newValue))
            }
            2  -> {
                val newValue = value as List<*>?
                downstream.emit(SuccessResult(newValue))
            }
            3  -> {
                val newValue = value as List<*>?
                downstream.emit(
                        SuccessResult(
                                newValue
                        )
                )
            }
            4  -> {
                // Unlike cases 1 to 3 and 6, this cast is non-null, so a null value makes emit
                // throw.
                val newValue = value as List<LocalMediaStats>
                downstream.emit(newValue.map { it.audioUri })
            }
            5  -> {
                val newValue = value as List<String>
                // For example, ["a", "b", "c"] is emitted as ["c", "b", "a"].
                downstream.emit(newValue.reversed().toList())
            }
            6  -> {
                val newValue = value as List<*>?
                downstream.emit(SuccessResult(newValue))
            }
            7  -> {
                val newValue = value as StatusHolder
                // A value whose flags do not match is dropped, and the collector emits nothing for
                // it.
                if (newValue.flags.matchesAny(13))
                    downstream.emit(newValue)
            }
            8  -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(7))
                    downstream.emit(newValue)
            }
            9  -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(1))
                    downstream.emit(newValue)
            }
            10 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(14))
                    downstream.emit(newValue)
            }
            11 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(12))
                    downstream.emit(newValue)
            }
            12 -> {
                val newValue = value as StatusHolder
                // Here a value is forwarded if its flags match any one of five values.
                if (newValue.flags.matchesAny(7, 1, 12, 11, 0))
                    downstream.emit(newValue)
            }
            13 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(4))
                    downstream.emit(newValue)
            }
            14 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(0, 1, 9))
                    downstream.emit(newValue)
            }
            15 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(8))
                    downstream.emit(newValue)
            }
            16 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(9))
                    downstream.emit(newValue)
            }
            17 -> {
                val newValue = value as StatusHolder
                if (newValue.flags.matchesAny(2))
                    downstream.emit(newValue)
            }
            18 -> {
                // This case places no type requirement on the value and drops only nulls.
                if (value != null)
                    downstream.emit(value)
            }
            else -> {
                // A null value matches neither branch below and so throws CoroutineException.
                val newValue = value as ApiResult?
                val newValue2 = when (newValue) {
                    is SuccessResult -> newValue.data
                    is ErrorResult   -> {
                        // The error is logged with its exception, then swallowed, so nothing is
                        // emitted and collection continues.
                        Log.e(LogTags.TAG, "Failed to get data", newValue.exception)
                        null
                    }
                    else             -> throw CoroutineException()
                }
                // A SuccessResult carrying null data is dropped as well, so downstream sees only
                // non-null payloads.
                if (newValue2 != null)
                    downstream.emit(newValue2)
            }
        }
    }
}
