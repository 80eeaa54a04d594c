package org.raltero.twelve.datasources

import android.net.Uri
import app.data.ApiResult
import app.data.ArtistInfo
import app.data.ErrorResult
import app.data.SuccessResult
import app.media.MediaSource
import app.media.PlaylistUpdateContinuation
import app.media.asSourceFlow
import app.models.MediaItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.runBlocking
import model.SortKey
import model.SortingStrategy

/**
 * Base of the server media sources: each flow asks the server again whenever refresh or an edit runs; a
 * failed call is emitted as its ErrorResult.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class RemoteSource(private val scheme: String) : MediaSource {
    private val generation = MutableStateFlow(0)

    // A call run again on every edit.
    protected fun <T> live(call: suspend () -> T): Flow<T> = generation.mapLatest { call() }

    protected fun <T> remote(call: suspend () -> ApiResult<T>, map: suspend (T) -> Any?): L3.g_2 = live {
        when (val result = call()) {
            is SuccessResult -> SuccessResult(map(result.data))
            is ErrorResult -> result
        }
    }.asSourceFlow()

    // Runs a suspending edit under the caller's continuation, then has every flow ask again.
    @Suppress("UNCHECKED_CAST")
    protected fun edit(continuation: n3.d_2?, block: suspend () -> Any?): Any? =
        (suspend { block().also { generation.value++ } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    protected fun <T> sorted(list: List<T>, rule: SortingStrategy, name: (T) -> String?, date: (T) -> String? = { null }): List<T> =
        (if (rule.sortKey == SortKey.NAME) list.sortedBy { name(it)?.lowercase() } else list.sortedBy { date(it) })
            .let { if (rule.flag) it.reversed() else it }

    // Whether a list result (or a playlist's Pair(entry, songs)) holds the audio.
    protected fun holds(result: Any?, audioUri: Uri): Boolean =
        ((result as? SuccessResult<*>)?.data.let { if (it is Pair<*, *>) it.second else it } as? List<*>)
            .orEmpty().any { (it as? MediaItem)?.uri == audioUri }

    // The favourites entry with whether it holds the audio (a Pair(ArtistInfo, Boolean)).
    protected abstract fun favorite(audioUri: Uri): Flow<Pair<ArtistInfo, Boolean>>

    // The favourites entry, then every playlist, each with whether it holds the audio (the sheet's and
    // AddOrRemoveFromPlaylistsFragment's pairs); PlaylistUpdateContinuation puts the entry in front.
    @Suppress("UNCHECKED_CAST")
    override fun getAudioInfo(audioUri: Uri): L3.g_2 {
        val playlists = getPlaylists(SortingStrategy(SortKey.NAME, false)).flatMapLatest { result ->
            val entries = ((result as? SuccessResult<*>)?.data as? List<ArtistInfo>).orEmpty()
            when {
                result !is SuccessResult<*> -> flowOf(result)
                entries.isEmpty() -> flowOf(SuccessResult(emptyList<Any>()))
                else -> combine(entries.map { getPlaylist(it.uri) }) { lists ->
                    SuccessResult(entries.mapIndexed { i, entry -> Pair(entry, holds(lists[i], audioUri)) })
                }
            }
        }
        return combine(
            favorite(audioUri), playlists,
            PlaylistUpdateContinuation(3, null, 0) as suspend (Any?, Any?) -> Any?,
        ).asSourceFlow()
    }

    // A uri of this source: its song, or null. Blocking; callers run it off the main thread.
    override fun lookup(uri: Uri?): Any? = uri?.takeIf { it.scheme == scheme }?.let {
        runBlocking { (getAudio(it).first() as? SuccessResult<*>)?.data }
    }

    override fun refresh(uri: Uri?, continuation: n3.d_2?): Any? = edit(continuation) { SuccessResult(Unit) }
}
