/*
 * Three notifications without data; the listener learns only which event happened.
 */
package sectionevents;

/**
 * Told by a login section when its login shows, hides and completes.
 */
public interface SectionLoginListener {
    void onShowLogin();

    void onHideLogin();

    void onLoginComplete();
}
