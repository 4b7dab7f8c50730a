/*
 * Supplies Koin parameters for resolving the InjectionBucket: each call returns
 * parametersOf(controller.scopeId), read at call time rather than at construction.
 */
package app.section.web;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;
import kotlin.jvm.internal.Lambda;

public final class WebPageStateFactory extends Lambda implements Function0 {
    public final WebPageController controller;

    public WebPageStateFactory(WebPageController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(controller.scopeId);
    }
}
