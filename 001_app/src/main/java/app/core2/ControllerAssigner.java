/*
 * Captures one WebEngine and, when invoked with a non-null PluginModule, writes it to that
 * module's engine field; WebViewManager.setController creates one per call and passes it to
 * UtilsKt.forEachItem with its modules.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.section.web.WebSectionBridge;
import app.engine.WebEngine;

public final class ControllerAssigner extends Lambda implements Function1 {
    public final WebEngine controller;

    public ControllerAssigner(WebEngine controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        PluginModule it = (PluginModule) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        it.engine = this.controller;
        return Unit.INSTANCE;
    }
}
