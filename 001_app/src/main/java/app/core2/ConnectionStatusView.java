/*
 * Contract for a view that switches between content, empty and error displays, plus a
 * connection-state enum and its change listener.
 */
package app.core2;

public interface ConnectionStatusView {

    void hideAll();

    void showContent();

    void showEmpty();

    void showError(ConnectionStateListener error);

    enum ConnectionState {
        UNKNOWN,
        NO_CONNECTION,
        CONNECTED
    }

    interface ConnectionStateListener {

        void onConnectionStateChanged(ConnectionState state);
    }
}
