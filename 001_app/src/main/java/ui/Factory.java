/*
 * Single-method contract producing a ControllerEvent, implemented by content and side factories.
 */
package ui;

import app.events.ControllerEvent;

public interface Factory {

    ControllerEvent create();

}
