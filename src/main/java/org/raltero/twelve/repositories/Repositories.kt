/*
 * MediaRepository keeps the current MediaSource in a StateFlow that starts with a local
 * app.media.MediaRepository. Each lookup flow uses flatMapLatest over that state, so switching the
 * source cancels the old query and queries the new source again. loadUris and request read the
 * current source just once. follow keeps a single background coroutine that turns provider
 * argument bundles into sources. ResumptionRepository only holds the database.
 */
package org.raltero.twelve.repositories

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.data.ApiResult
import app.data.SuccessResult
import app.media.MediaSource
import app.model.UriRequest
import app.repository.UriPlaybackRequest
import app.repository.UriTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.raltero.twelve.database.TwelveDatabase

// The library seen through the current media source (the local one until a provider is picked).
@OptIn(ExperimentalCoroutinesApi::class)
class MediaRepository(val context: Context, val database: TwelveDatabase) {
    private val local = app.media.MediaRepository(context, database)
    private val currentSource = MutableStateFlow<MediaSource>(local)
    val sourceFlow: StateFlow<MediaSource> = currentSource
    /**
     * The coroutine of the last follow call, which is cancelled when follow is called again.
     */
    private var follower: Job? = null

    // The source of the picked provider (org.raltero.twelve.datasources.MediaSources).
    fun setNavigationSource(source: MediaSource) {
        currentSource.value = source
    }

    // The picked provider's arguments as its row changes (SearchFlowLambda kind 11): each new row rebuilds the
    // source, a deleted one (null) gives the local source back. Picking another provider stops following this one.
    fun follow(arguments: Flow<Any?>, create: (Bundle) -> MediaSource) {
        follower?.cancel()
        // Runs in a new scope on Dispatchers.Default that is not tied to any lifecycle.
        follower = CoroutineScope(Dispatchers.Default).launch {
            @Suppress("DEPRECATION")
            arguments.distinctUntilChangedBy { (it as Bundle?)?.let { row -> row.keySet().associateWith(row::get) } }
                .collect { setNavigationSource((it as Bundle?)?.let(create) ?: local) }
        }
    }

    // The media sources to pick from.
    val state: L3.g_2 = object : L3.g_2 {
        // Emits a one-element list holding the current source, again each time the source changes.
        override suspend fun collect(collector: FlowCollector<Any?>) =
            sourceFlow.map { listOf(it) }.collect(collector)
    }

    /**
     * Each of these follows the current source and switches to the new source's result when the
     * source changes.
     */
    fun collection(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getAlbum(uri) }
    fun group(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getArtist(uri) }
    fun category(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getGenre(uri) }
    fun list(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getPlaylist(uri) }

    fun observeUri(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getAudio(uri) }

    /**
     * Emits a map from each URI to its latest value once every URI's flow has emitted, passed
     * through transform. If a URI repeats, toMap keeps its last value.
     */
    fun observeUris(uris: Array<Uri>, transform: UriTransform): Flow<Any?> = sourceFlow.flatMapLatest { source ->
        combine(uris.map { source.getAudio(it) }) { values -> uris.zip(values).toMap() }
    }.map { transform(it) }

    /**
     * Takes the first value of each URI from the source current at call time, in the order of the
     * URIs, and returns them as a list.
     */
    suspend fun loadUris(uris: Array<Uri>, request: UriPlaybackRequest): Any? =
        uris.map { sourceFlow.value.getAudio(it).first() }

    /**
     * A null lookup gives null; otherwise the value is wrapped in SuccessResult.
     */
    suspend fun request(request: UriRequest, path: String): ApiResult<Any?>? =
        sourceFlow.value.lookup(request.uri)?.let { SuccessResult(it) }
}

class ResumptionRepository(val database: TwelveDatabase)
