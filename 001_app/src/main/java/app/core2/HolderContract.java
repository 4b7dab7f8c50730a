package app.core2;

/**
 * The navigation manager the container hands out; it is built over the client that handles the
 * permission requests of the current screen.
 */
public interface HolderContract {
    /** The screen side that handles permission requests. */
    interface Client {
    }
}
