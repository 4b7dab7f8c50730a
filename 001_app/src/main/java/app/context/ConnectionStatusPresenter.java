/*
 * Carries one ConnectionStatusView in a final field and adds no behaviour, so every call on the
 * view comes from whoever reads the field.
 */
package app.context;

import app.core2.ConnectionStatusView;

/**
 * The app-wide holder of the connection status view, created at start-up.
 */
public final class ConnectionStatusPresenter {
    public final ConnectionStatusView connectionStatusView;

    public ConnectionStatusPresenter(ConnectionStatusView connectionStatusView) {
        this.connectionStatusView = connectionStatusView;
    }
}
