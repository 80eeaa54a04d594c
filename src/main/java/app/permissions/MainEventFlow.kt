package app.permissions

import kotlinx.coroutines.channels.Channel

// The runtime-permission gate: tracker asks for the permissions (names); the result callback
// (CallbackDispatcher.h) sends Unit to channel when all of them are granted.
open class MainEventFlow(
    @JvmField val contextProvider: Any?,
    @JvmField val activityProvider: Any?,
    @JvmField val permissions: Array<String>,
    @JvmField val rationaleRes: Int?,
    @JvmField val finishOnDenied: Boolean,
    @JvmField val tracker: Tracker,
) {
    fun interface Tracker {
        fun refresh(names: Array<String>)
    }

    @JvmField
    val channel = Channel<Any?>(Channel.CONFLATED)

    @JvmField
    val permissionResultSink = K3.e_2(channel)

    val names get() = permissions
}
