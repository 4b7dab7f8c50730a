/*
 * A one-constant enum used as a Factory: create builds a new NativeCallbackEvent on every call, so
 * no two clicks share an event object.
 */
package app.callback;

import app.events.ControllerEvent;

import ui.Factory;

/**
 * Click actions whose handling belongs to the app rather than to the page: NATIVE_CALLBACK is the
 * action of a native-callback bar button.
 */
public enum CallbackAction implements Factory {
    NATIVE_CALLBACK;

    /** The event a native-callback button sends; the section has no handling of its own for it. */
    public static final class NativeCallbackEvent extends ControllerEvent {
    }

    @Override
    public final ControllerEvent create() {
        return new NativeCallbackEvent();
    }
}
