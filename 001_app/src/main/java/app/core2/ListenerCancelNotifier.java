package app.core2;

import base.Unit2;
import functions.OneArgFunction;
import runtime.Intrinsics2;
import runtime.Lambda2;

/**
 * Stateless shared callback that calls onShown on a ScreenObserver. A null element fails the
 * parameter check.
 */
public final class ListenerCancelNotifier extends Lambda2 implements OneArgFunction {

    public static final ListenerCancelNotifier INSTANCE = new ListenerCancelNotifier();

    public ListenerCancelNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenSubview.ScreenObserver listener = (ScreenSubview.ScreenObserver) obj;
        Intrinsics2.checkParameter(listener, "it");
        listener.onShown();
        return Unit2.INSTANCE;
    }
}
