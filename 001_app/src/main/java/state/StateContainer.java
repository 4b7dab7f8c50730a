/*
 * One hook with no arguments; the button reads any new state itself.
 */
package state;

/**
 * A nav bar button's lifecycle hook: onResume runs each time its bar is shown again, so the button
 * can bring its state up to date.
 */
public interface StateContainer {
    void onResume();
}
