// Stand-in for androidx.lifecycle's internals (androidx.lifecycle:lifecycle-runtime and -process, AAR only,
// obfuscated names): the registry of a lifecycle's state.
package androidx.lifecycle;

public class o_2 {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    /** Moves the state to the one after the event. */
    public void f(Lifecycle.Event event) {
        state = event.getTargetState();
    }
}
