package org.raltero.twelve.repositories

import android.content.Context
import android.net.Uri
import app.data.ApiResult
import app.data.SuccessResult
import app.media.MediaSource
import app.model.UriRequest
import app.repository.UriPlaybackRequest
import app.repository.UriTransform
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.raltero.twelve.database.TwelveDatabase

// The library seen through the current media source (the local one until a provider is picked).
@OptIn(ExperimentalCoroutinesApi::class)
class MediaRepository(val context: Context, val database: TwelveDatabase) {
    private val currentSource = MutableStateFlow<MediaSource>(app.media.MediaRepository(context, database))
    val sourceFlow: StateFlow<MediaSource> = currentSource

    // The source of the picked provider (org.raltero.twelve.datasources.MediaSources).
    fun setNavigationSource(source: MediaSource) {
        currentSource.value = source
    }

    // The media sources to pick from.
    val state: L3.g_2 = object : L3.g_2 {
        override suspend fun collect(collector: FlowCollector<Any?>) =
            sourceFlow.map { listOf(it) }.collect(collector)
    }

    fun collection(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getAlbum(uri) }
    fun group(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getArtist(uri) }
    fun category(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getGenre(uri) }
    fun list(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getPlaylist(uri) }

    fun observeUri(uri: Uri): Flow<Any?> = sourceFlow.flatMapLatest { it.getAudio(uri) }

    fun observeUris(uris: Array<Uri>, transform: UriTransform): Flow<Any?> = sourceFlow.flatMapLatest { source ->
        combine(uris.map { source.getAudio(it) }) { values -> uris.zip(values).toMap() }
    }.map { transform(it) }

    suspend fun loadUris(uris: Array<Uri>, request: UriPlaybackRequest): Any? =
        uris.map { sourceFlow.value.getAudio(it).first() }

    suspend fun request(request: UriRequest, path: String): ApiResult<Any?>? =
        sourceFlow.value.lookup(request.uri)?.let { SuccessResult(it) }
}

class ResumptionRepository(val database: TwelveDatabase)
