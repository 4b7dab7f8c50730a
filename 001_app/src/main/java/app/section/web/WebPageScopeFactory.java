/*
 * Supplies Koin parameters for this controller's page: each call returns
 * parametersOf(controller.scopeId), which the constructor passes when resolving the ItemListView
 * of interceptors.
 */
package app.section.web;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;
import kotlin.jvm.internal.Lambda;

public final class WebPageScopeFactory extends Lambda implements Function0 {
    public final WebPageController controller;

    public WebPageScopeFactory(WebPageController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(controller.scopeId);
    }
}
