package app.mainscreen;

/**
 * An event of the main screen, handed to the page listeners.
 */
public interface MainScreenEvent {
}
