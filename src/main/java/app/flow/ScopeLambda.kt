/*
 * Passes target, cast to String, to policy and returns its result; a non-String target throws
 * ClassCastException.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import playback.coroutines.LookupStringCoroutine

internal suspend fun CoroutineScope.scopeLambda(
    policy: LookupStringCoroutine,
    target: Any?,
): Any? = policy(target as String)
