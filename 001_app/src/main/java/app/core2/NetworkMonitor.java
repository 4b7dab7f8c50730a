/*
 * Tracks whether the device has a network with Wi-Fi or cellular transport. The constructor seeds
 * a shared AtomicBoolean by scanning all networks. startMonitoring tears down any earlier job and
 * callback, then creates an ActiveNetworkCallback, which registers itself with ConnectivityManager
 * as it is built, and launches a main-dispatcher coroutine running NetworkWatcherCollector for the
 * listener. The callback keeps a set of qualifying networks and, when its emptiness changes,
 * updates both the AtomicBoolean read by isConnected and a state flow.
 */
package app.core2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.collections.ArraysKt;

public final class NetworkMonitor implements NetworkStatusProvider {
    /**
     * Null when the system service is not a ConnectivityManager. Every use checks for that, so the
     * monitor then reports no connection and registers no callback.
     */
    public final ConnectivityManager connectivityManager;
    /**
     * Shared between the callback, which writes it on network changes, and isConnected, which
     * reads it.
     */
    public final AtomicBoolean connected;
    public kotlinx.coroutines.Job refreshJob;
    public ActiveNetworkCallback networkCallback;

    public NetworkMonitor(Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // Computed once here and unchanged until a registered callback sees a change.
        connected = new AtomicBoolean(hasActiveNetwork());
    }

    /**
     * Returns true at the first network whose capabilities include Wi-Fi or cellular transport.
     * Networks with null capabilities are skipped, and other transports such as Ethernet are not
     * counted.
     */
    public boolean hasActiveNetwork() {
        ConnectivityManager cm = connectivityManager;
        if (cm != null) {
            Network[] allNetworks = cm.getAllNetworks();
            Intrinsics.checkNotNullExpressionValue(allNetworks, "allNetworks");
            List list = ArraysKt.asList(allNetworks);
            for (Object network : list) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities((Network) network);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void startMonitoring(NetworkStateCallback listener) {
        // Cancelling the previous job keeps at most one collector running per monitor.
        kotlinx.coroutines.Job job = refreshJob;
        if (job != null) {
            job.cancel(null);
        }

        // The old callback is unregistered before a new one replaces it, so repeated
        // startMonitoring calls do not leave earlier callbacks registered.
        ActiveNetworkCallback callback = networkCallback;
        if (callback != null) {
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                cm.unregisterNetworkCallback(callback);
            }
        }
        // Construction registers the callback immediately through its initializer block.
        networkCallback = new ActiveNetworkCallback();
        // GlobalScope ties the job to no lifecycle, so it runs until the next startMonitoring
        // cancels it.
        refreshJob = kotlinx.coroutines.BuildersKt.launch(
                kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkWatcherCollector(this, listener, null));
    }

    @Override
    public boolean isConnected() {
        return connected.get();
    }

    /**
     * One callback instance per startMonitoring call; it holds its own network set and flow.
     */
    public final class ActiveNetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Networks reported available with Wi-Fi or cellular transport and not yet lost. It starts
         * empty even when the initial scan found a connection.
         */
        public final HashSet activeNetworks = new HashSet<>();
        /**
         * The starting value is overwritten in the initializer block with the scan result, because
         * field initializers run before that block.
         */
        public final kotlinx.coroutines.flow.MutableStateFlow connectedState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(androidx.activity.k_2.r);
        /**
         * distinctUntilChanged lets collectors see only changes, not repeated equal values.
         */
        public final kotlinx.coroutines.flow.Flow<Boolean> connectedFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(
                kotlinx.coroutines.flow.FlowKt.asStateFlow(connectedState));

        {
            ConnectivityManager cm;
            Intrinsics.checkNotNullParameter(NetworkMonitor.this, "");
            // The request matches networks with internet capability, and onAvailable narrows them
            // further by transport.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            cm = connectivityManager;
            if (cm != null) {
                cm.registerNetworkCallback(request, this);
            }
            // Seeds the flow with the current scan so collectors start from the real state.
            connectedState.setValue(hasActiveNetwork());
        }

        /**
         * Compares against the shared flag, not the flow, and writes both only on change. Example:
         * the flag is false and a Wi-Fi network is added, so the set size 1 sets both to true;
         * when that network is lost, size 0 sets both back to false.
         */
        public void updateConnected() {
            boolean before = connected.get();
            boolean now = activeNetworks.size() > 0;
            if (now != before) {
                connected.set(now);
                connectedState.setValue(now);
            }
        }

        @Override
        public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            Timber.d(Intrinsics.stringPlus("Network now available - ", network));
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                // Networks with null capabilities or other transports are not added, but
                // updateConnected still runs.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    activeNetworks.add(network);
                }
            }
            updateConnected();
        }

        @Override
        public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            Timber.d(Intrinsics.stringPlus("Network now lost - ", network));
            // Removing a network that was never added leaves the set unchanged.
            activeNetworks.remove(network);
            updateConnected();
        }
    }
}
