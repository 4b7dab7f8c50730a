package app.webview.error;

/** Why a page failed to load. */
public enum SslHandler {
    NO_NETWORK,
    OTHER
}
