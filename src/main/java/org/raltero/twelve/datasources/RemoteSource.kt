package org.raltero.twelve.datasources

import android.net.Uri
import app.data.ApiResult
import app.data.ErrorResult
import app.data.SuccessResult
import app.media.MediaSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import model.SortKey
import model.SortingStrategy

/**
 * Base of the server media sources: each flow asks the server again whenever refresh or an edit runs; a
 * failed call is emitted as its ErrorResult.
 */
abstract class RemoteSource : MediaSource {
    private val generation = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    protected fun <T> remote(call: suspend () -> ApiResult<T>, map: suspend (T) -> Any?): L3.g_2 = object : L3.g_2 {
        override suspend fun collect(collector: FlowCollector<Any?>) = generation.mapLatest {
            when (val result = call()) {
                is SuccessResult -> SuccessResult(map(result.data))
                is ErrorResult -> result
            }
        }.collect(collector)
    }

    // Runs a suspending edit under the caller's continuation, then has every flow ask again.
    @Suppress("UNCHECKED_CAST")
    protected fun edit(continuation: n3.d_2?, block: suspend () -> Any?): Any? =
        (suspend { block().also { generation.value++ } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    protected fun <T> sorted(list: List<T>, rule: SortingStrategy, name: (T) -> String?, date: (T) -> String? = { null }): List<T> =
        (if (rule.sortKey == SortKey.NAME) list.sortedBy { name(it)?.lowercase() } else list.sortedBy { date(it) })
            .let { if (rule.flag) it.reversed() else it }

    override fun getAudioInfo(audioUri: Uri): L3.g_2 = getAudio(audioUri)

    override fun lookup(uri: Uri?): Any? = null

    override fun refresh(uri: Uri?, continuation: n3.d_2?): Any? = edit(continuation) { SuccessResult(Unit) }
}
