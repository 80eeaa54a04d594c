/*
 * A single constant tag for log calls.
 */
package playback.coroutines

object LogTags {
    const val TAG = "Twelve"
}
