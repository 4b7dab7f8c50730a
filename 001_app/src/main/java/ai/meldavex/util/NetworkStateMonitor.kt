/*
 * Combines a default-network callback with a query of the active network to answer isConnected.
 * The callback sets its value when the default network appears and clears it when that network is
 * lost. While no value is set, the getter asks ConnectivityManager directly. runCleanup
 * unregisters the callback and drops the logger.
 */
package ai.meldavex.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Tracks whether the device has a connected network, so requests can be refused at once when it
 * has none.
 */
class NetworkStateMonitor(context: Context, var logger: Logger? = null) {
    /**
     * Null when the system offers no connectivity service; every use below is null-safe.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Volatile
    private var connected: Boolean? = null

    /**
     * Sets connected to true, or back to null, but never to false, so after a loss the getter
     * queries the active network.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected = true
            logger?.d("Network available")
        }

        override fun onLost(network: Network) {
            connected = null
            logger?.d("Network lost")
        }
    }

    /**
     * A registration failure is logged and leaves connected null, so isConnected always falls back
     * to the query.
     */
    init {
        try {
            connectivityManager?.registerDefaultNetworkCallback(callback)
        } catch (e: Throwable) {
            logger?.e("Unable to monitor the network state", e)
        }
    }

    /**
     * Without a connectivity service the device is taken as connected.
     */
    val isConnected: Boolean
        get() {
            // A known callback value wins over the query.
            connected?.let { return it }
            // With a manager but no active network the elvis gives false; with no manager it gives
            // true.
            @Suppress("DEPRECATION")
            return connectivityManager?.activeNetworkInfo?.isConnected ?: (connectivityManager == null)
        }

    companion object {
        /**
         * Stops listening to network changes.
         */
        @JvmStatic
        fun runCleanup(monitor: NetworkStateMonitor) {
            // Unregistering a callback that was never registered throws, which is caught so
            // cleanup always reaches the logger reset.
            try {
                monitor.connectivityManager?.unregisterNetworkCallback(monitor.callback)
            } catch (e: Throwable) {
                monitor.logger?.e("Unable to stop monitoring the network state", e)
            }
            monitor.logger = null
        }
    }
}
