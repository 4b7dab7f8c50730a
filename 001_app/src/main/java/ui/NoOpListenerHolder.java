package ui;

import app.actions.ButtonBinding;

import app.serialization.AbstractDecoder;

import kotlin.jvm.internal.Intrinsics;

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
        // Only setCallback checks the listener for null; addCallback ignores its argument.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public final void addCallback(ButtonBinding listener) {
    }
}
