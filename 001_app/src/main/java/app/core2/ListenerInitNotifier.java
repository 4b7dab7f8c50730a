package app.core2;

import functions.OneArgFunction;
import runtime.Intrinsics2;
import runtime.Lambda2;
import base.Unit2;

/**
 * Stateless shared callback that calls onHidden on a ScreenObserver. A null element fails the
 * parameter check.
 */
public final class ListenerInitNotifier extends Lambda2 implements OneArgFunction {

    public static final ListenerInitNotifier INSTANCE = new ListenerInitNotifier();

    public ListenerInitNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenSubview.ScreenObserver listener = (ScreenSubview.ScreenObserver) obj;
        Intrinsics2.checkParameter(listener, "it");
        listener.onHidden();
        return Unit2.INSTANCE;
    }
}
