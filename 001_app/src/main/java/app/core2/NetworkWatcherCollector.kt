package app.core2

import kotlinx.coroutines.flow.FlowCollector

class NetworkWatcherCollector(
    private val networkWatcher: NetworkMonitor,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun collect() {
        // Throws if networkCallback is null; suspends until the flow completes, calling callback
        // for each emitted value.
        networkWatcher.networkCallback!!.connectedFlow.collect(BooleanCallbackCollector(callback))
    }

    private class BooleanCallbackCollector(private val callback: (Boolean) -> Unit) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = callback(value)
    }
}
