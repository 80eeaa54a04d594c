package app.repository

import app.media.MediaSource
import app.models.SuccessStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// The status of a provider's media source: a source that exists is ready.
class SourceStatusLookup private constructor() {
    fun statusFlow(source: MediaSource): Flow<Any?> = flowOf(SuccessStatus(source))

    companion object {
        val instance = SourceStatusLookup()
    }
}
