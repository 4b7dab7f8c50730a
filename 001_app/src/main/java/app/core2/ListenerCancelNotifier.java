/*
 * A shared one-argument function that calls onShown on a ScreenObserver and returns Unit.INSTANCE;
 * ListenerRegistry.showEmpty applies it to each registered observer.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class ListenerCancelNotifier extends Lambda implements Function1 {

    /**
     * It holds no state, so this one instance serves every call.
     */
    public static final ListenerCancelNotifier INSTANCE = new ListenerCancelNotifier();

    public ListenerCancelNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenSubview.ScreenObserver listener = (ScreenSubview.ScreenObserver) obj;
        Intrinsics2.checkParameter(listener, "it");
        listener.onShown();
        return Unit.INSTANCE;
    }
}
