package network

import app.permissions.MainEventFlow

class ChannelConsumer(
	private val mainEventFlow: MainEventFlow,
	private val block: suspend () -> Unit,
) {
	suspend fun consume(result: Pair<*, List<*>>) {
		// A non-empty result refreshes the tracker and awaits one channel element. An empty result
		// runs block.
		if (result.second.isNotEmpty()) {
			mainEventFlow.tracker.refresh(mainEventFlow.names)
			// Suspends until the next element arrives; throws if the channel is closed
			mainEventFlow.channel.receive()
		} else {
			block()
		}
	}
}
