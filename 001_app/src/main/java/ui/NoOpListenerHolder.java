package ui;

import app.actions.ButtonBinding;

import app.serialization.AbstractDecoder;

import r9.i_2;

/**
 * An action that does nothing when applied or reverted.
 */
public final class NoOpListenerHolder implements SetupBehavior {
    /**
     * There is no state, so one shared instance serves every caller.
     */
    public static final NoOpListenerHolder INSTANCE = new NoOpListenerHolder();

    @Override
    public final void setCallback(ButtonBinding listener) {
        // Only setCallback passes the listener to i_2.f; addCallback ignores its argument.
        i_2.f(listener, "listener");
    }

    @Override
    public final void addCallback(ButtonBinding listener) {
    }
}
