/*
 * A shared one-argument function that calls onHidden on a ScreenObserver and returns
 * Unit.INSTANCE; ListenerRegistry.hideProgress applies it to each registered observer.
 */
package app.core2;

import kotlin.jvm.functions.Function1;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListenerInitNotifier extends Lambda implements Function1 {

    /**
     * Stateless, so this one instance serves every call.
     */
    public static final ListenerInitNotifier INSTANCE = new ListenerInitNotifier();

    public ListenerInitNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenSubview.ScreenObserver listener = (ScreenSubview.ScreenObserver) obj;
        Intrinsics2.checkParameter(listener, "it");
        listener.onHidden();
        return Unit.INSTANCE;
    }
}
