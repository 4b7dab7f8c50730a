/*
 * A stateless one-argument function that tells a SectionLoginListener its login is complete;
 * PersistentLoginGate passes the shared INSTANCE to forEachItem over its listeners.
 */
package login.multistep;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import sectionevents.SectionLoginListener;

public final class ListenerNotifier extends Lambda implements Function1 {
    public static final ListenerNotifier INSTANCE = new ListenerNotifier();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The untyped overload casts and returns Unit to satisfy Function1.
        invoke((SectionLoginListener) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SectionLoginListener sectionLoginListener) {
        Intrinsics2.checkNotNullParameter(sectionLoginListener, "it");
        // A null argument fails the check above before any listener method is called.
        sectionLoginListener.onLoginComplete();
    }

    public ListenerNotifier() {
        super(1);
    }
}
