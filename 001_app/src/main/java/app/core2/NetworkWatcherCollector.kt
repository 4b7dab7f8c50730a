/*
 * Connects a network monitor's connectivity flow to a plain Boolean callback, as a suspend block
 * that can be launched in a coroutine scope. Collecting forwards each emitted value to the
 * callback until the flow ends or the coroutine is cancelled.
 */
package app.core2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NetworkWatcherCollector(
    private val networkWatcher: NetworkMonitor,
    private val callback: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches as a coroutine block; the continuation is not used. */
    constructor(networkWatcher: NetworkMonitor, callback: (Boolean) -> Unit, continuation: Continuation<*>?) : this(networkWatcher, callback)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // The !! throws if networkCallback is still null, so the monitor's callback must exist
        // before collection starts.
        networkWatcher.networkCallback!!.connectedFlow.collect(BooleanCallbackCollector(callback))
    }

    private class BooleanCallbackCollector(private val callback: (Boolean) -> Unit) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = callback(value)
    }
}
