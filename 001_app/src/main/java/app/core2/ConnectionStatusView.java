package app.core2;

import app.status.ErrorInfo;

public interface ConnectionStatusView {

    void hideAll();

    void showContent();

    void showEmpty();

    void showError(ErrorInfo error);

    enum ConnectionState {
        UNKNOWN,
        NO_CONNECTION,
        CONNECTED
    }

    interface ConnectionStateListener {

        void onConnectionStateChanged(ConnectionState state);
    }
}
