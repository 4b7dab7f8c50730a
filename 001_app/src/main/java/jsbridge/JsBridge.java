/*
 * Only the name is declared; what the page may call depends on each implementation.
 */
package jsbridge;

/**
 * An object added to a web view as a JavaScript interface; the page reaches it as window[getName()].
 */
public interface JsBridge {
    String getName();
}
