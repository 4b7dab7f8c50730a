/*
 * Because it extends LocationDelegate, any implementation must also answer the location calls.
 * getProgressView supplies the view itself.
 */
package app.login;

import android.view.View;

import location.LocationDelegate;

/**
 * Gives a section the progress view it shows while its page loads, and asks for the location
 * permission its page requests.
 */
public interface SectionProgressProvider extends LocationDelegate {
    View getProgressView();
}
