/*
 * Singleton that WebViewManager.onPageLoaded hands to UtilsKt.forEachItem with its modules; invoke
 * casts the argument to PluginModule, throws on null, and returns Unit without side effects.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageLoadedNotifier extends Lambda implements Function1 {
    public static final PageLoadedNotifier INSTANCE = new PageLoadedNotifier();

    public PageLoadedNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PluginModule) obj, "it");
        return Unit.INSTANCE;
    }
}
