/*
 * With only two values, a handler that tests for NO_NETWORK treats every other failure as OTHER.
 */
package app.webview.error;

/** Why a page failed to load. */
public enum LoadError {
    NO_NETWORK,
    OTHER
}
