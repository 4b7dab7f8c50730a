/*
 * Tracks a lazily built SplashscreenSource and relays its done flag, converted by
 * UtilsKt.toConnectionState, to a set of ConnectionStateListener objects. showError registers a
 * listener and, once hideAll has set the started flag, pushes the current state to it at once.
 * hideAll also subscribes a callback that later fans each new flag out to every listener.
 * showContent only clears the flag, so later registrations get no immediate state.
 */
package app.core2;

import android.content.Context;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.webview.util.UtilsKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.LazyKt;

public final class SplashscreenRepositoryImpl implements ConnectionStatusView {
    public final Lazy splashscreenSource;
    /**
     * Lazily created HashSet, so adding the same listener twice keeps one entry.
     */
    public final Lazy listeners;
    /**
     * Set by hideAll and cleared by showContent; decides whether showError replays the current
     * state.
     */
    public final AtomicBoolean started;

    public SplashscreenRepositoryImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.splashscreenSource = LazyKt.lazy(new NetworkMonitorInit(context));
        this.listeners = LazyKt.lazy(ListenerSetInit.INSTANCE);
        this.started = new AtomicBoolean(false);
    }

    @Override
    public final void showError(ConnectionStatusView.ConnectionStateListener listener) {
        ((HashSet) this.listeners.getValue()).add(listener);
        // Before hideAll has run, the listener gets no state now and waits for the callback that
        // hideAll registers.
        if (this.started.get()) {
            listener.onConnectionStateChanged(UtilsKt.toConnectionState(((SplashscreenSource) this.splashscreenSource.getValue()).isDone()));
        }
    }

    @Override
    public final void showContent() {
        this.started.set(false);
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final void hideAll() {
        this.started.set(true);
        // Forwards every new state of the source to all registered listeners.
        final class SplashscreenDoneCallback extends Lambda implements Function1 {
            public SplashscreenDoneCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean done = (Boolean) obj;
                Iterator it = ((HashSet) SplashscreenRepositoryImpl.this.listeners.getValue()).iterator();
                while (it.hasNext()) {
                    ((ConnectionStatusView.ConnectionStateListener) it.next()).onConnectionStateChanged(UtilsKt.toConnectionState(done));
                }
                return Unit.INSTANCE;
            }
        }

        ((SplashscreenSource) this.splashscreenSource.getValue()).addDoneCallback(new SplashscreenDoneCallback());
    }
}
