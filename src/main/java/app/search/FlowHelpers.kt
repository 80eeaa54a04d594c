/*
 * Collects a flow, cancelling the running action on each newer value.
 */
package app.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object FlowHelpers {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
