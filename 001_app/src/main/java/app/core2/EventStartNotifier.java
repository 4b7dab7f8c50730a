/*
 * Singleton that WebViewManager.onFinish hands to UtilsKt.forEachItem with its modules; invoke
 * casts the argument to PluginModule, fails on null, and otherwise just returns Unit.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventStartNotifier extends Lambda implements Function1 {
    public static final EventStartNotifier INSTANCE = new EventStartNotifier();

    public EventStartNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PluginModule) obj, "it");
        return Unit.INSTANCE;
    }
}
