/*
 * Implementations decide what each call does; this interface fixes only the two points and their
 * argument.
 */
package ui;

import app.actions.ButtonBinding;

/**
 * What a nav bar button does with its binding: setCallback when a binding is set on the button,
 * addCallback with the old binding when it is cleared.
 */
public interface SetupBehavior {

    void setCallback(ButtonBinding listener);

    void addCallback(ButtonBinding listener);

}
