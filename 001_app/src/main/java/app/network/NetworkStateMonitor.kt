/*
 * Passes one NetworkStateCallback on to many listeners. The first registerListener starts the
 * monitor, and each later one is given the last known state. Nothing here stops monitoring, even
 * after every listener has unregistered.
 */
package app.network

import android.content.Context
import app.core2.NetworkMonitor
import app.core2.NetworkStateCallback
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.GlobalContext

/**
 * The network state for the screens: the changes seen by one [NetworkMonitor] go to every
 * registered listener, first the state at the time monitoring starts.
 */
class NetworkStateMonitor(private val monitor: NetworkMonitor) {
  interface Listener {
    fun onStateChanged(networkState: NetworkState)
  }

  enum class NetworkState { Available, Absent }

  private val listeners = CopyOnWriteArrayList<Listener>()
  private var state: NetworkState? = null
  private var monitoring = false

  private val callback = object : NetworkStateCallback {
    override fun invoke(connected: Boolean) {
      val newState = if (connected) NetworkState.Available else NetworkState.Absent
      state = newState
      listeners.forEach { it.onStateChanged(newState) }
    }
  }

  /** A listener registered once monitoring runs is told the current state at once. */
  fun registerListener(listener: Listener) {
    // addIfAbsent makes a repeated registration do nothing. The first listener gets no replay
    // here; it waits for the monitor's callback.
    if (listeners.addIfAbsent(listener)) {
      if (!monitoring) {
        monitoring = true
        monitor.startMonitoring(callback)
      } else {
        // state is null until the first callback, so a listener added before then gets nothing now
        // but is already in the list for that callback.
        state?.let { listener.onStateChanged(it) }
      }
    }
  }

  fun unregisterListener(listener: Listener) {
    listeners.remove(listener)
  }

  companion object {
    /** Built on first use from the application context that the dependency container holds. */
    @JvmStatic
    val instance: NetworkStateMonitor by lazy {
      NetworkStateMonitor(NetworkMonitor(GlobalContext.get().get<Context>()))
    }
  }
}
