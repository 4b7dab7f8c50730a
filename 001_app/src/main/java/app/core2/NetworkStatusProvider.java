/*
 * Implementations supply only startMonitoring and isConnected, and both splash-screen methods are
 * defaults built on them.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Whether the device is connected, and its changes. It is also the splash screen's source of the
 * connection state (SplashscreenSource: isDone is isConnected, and a done callback is told the
 * changes).
 */
public interface NetworkStatusProvider extends SplashscreenSource {
    void startMonitoring(NetworkStateCallback listener);

    boolean isConnected();

    @Override
    default void addDoneCallback(Function1 callback) {
        // Each registration starts another monitoring. The callback's result is cast to Unit, so
        // it must return Unit.
        startMonitoring(connected -> (Unit) callback.invoke(connected));
    }

    @Override
    default boolean isDone() {
        return isConnected();
    }
}
