package login.multistep;

import functions.OneArgFunction;
import lang.Unit2;
import runtime.Intrinsics2;
import runtime.Lambda2;
import sectionevents.SectionLoginListener;

/**
 * Shared callback for forEachItem that tells each listener login is complete.
 */
public final class ListenerNotifier extends Lambda2 implements OneArgFunction {
    public static final ListenerNotifier INSTANCE = new ListenerNotifier();

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // The untyped overload casts and returns Unit2 to satisfy OneArgFunction.
        invoke((SectionLoginListener) obj);
        return Unit2.INSTANCE;
    }

    public final void invoke(SectionLoginListener sectionLoginListener) {
        Intrinsics2.checkNotNullParameter(sectionLoginListener, "it");
        sectionLoginListener.onLoginComplete();
    }

    public ListenerNotifier() {
        super(1);
    }
}
