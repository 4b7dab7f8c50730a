package app.core2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkMonitor implements NetworkStatusProvider {
    public final ConnectivityManager connectivityManager;
    public final AtomicBoolean connected;
    public aa.p1_2 refreshJob;
    public ActiveNetworkCallback networkCallback;

    public NetworkMonitor(Context context) {
        Object systemService = context.getSystemService("connectivity");
        connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        connected = new AtomicBoolean(hasActiveNetwork());
    }

    public boolean hasActiveNetwork() {
        ConnectivityManager cm = connectivityManager;
        if (cm != null) {
            Network[] allNetworks = cm.getAllNetworks();
            r9.i_2.e(allNetworks, "allNetworks");
            List list = g9.i_2.b0(allNetworks);
            for (Object network : list) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities((Network) network);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                        || networkCapabilities.hasTransport(0))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void startMonitoring(NetworkStateCallback listener) {
        aa.e1_2 job = refreshJob;
        if (job != null) {
            job.e(null);
        }

        ActiveNetworkCallback callback = networkCallback;
        if (callback != null) {
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                cm.unregisterNetworkCallback(callback);
            }
        }
        networkCallback = new ActiveNetworkCallback();
        aa.s0_2 scope = aa.s0_2.q;
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = aa.j0_2.a;
        refreshJob = a1.k_2.G(
                scope, kotlinx.coroutines.internal.l_2.a, new NetworkWatcherCollector(this, listener, null), 2);
    }

    @Override
    public boolean isConnected() {
        return connected.get();
    }

    public final class ActiveNetworkCallback extends ConnectivityManager.NetworkCallback {
        public final HashSet activeNetworks = new HashSet<>();
        public final kotlinx.coroutines.flow.t_2 connectedState = new kotlinx.coroutines.flow.t_2<>(androidx.activity.k_2.r);
        public final kotlinx.coroutines.flow.b_2<Boolean> connectedFlow = u6.z0_2.m(new da.k_2(new kotlinx.coroutines.flow.g_2(
                new kotlinx.coroutines.flow.f_2(), new kotlinx.coroutines.flow.n_2<Object>(connectedState), null)));

        {
            ConnectivityManager cm;
            r9.i_2.f(NetworkMonitor.this, "");
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(12)
                    .build();
            cm = connectivityManager;
            if (cm != null) {
                cm.registerNetworkCallback(request, this);
            }
            connectedState.setValue(hasActiveNetwork());
        }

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
            r9.i_2.f(network, "network");
            jc.a_2.a.a(r9.i_2.k(network, "Network now available - "));
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                        || networkCapabilities.hasTransport(0))) {
                    activeNetworks.add(network);
                }
            }
            updateConnected();
        }

        @Override
        public void onLost(Network network) {
            r9.i_2.f(network, "network");
            jc.a_2.a.a(r9.i_2.k(network, "Network now lost - "));
            activeNetworks.remove(network);
            updateConnected();
        }
    }
}
