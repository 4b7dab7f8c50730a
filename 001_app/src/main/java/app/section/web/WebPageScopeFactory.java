package app.section.web;

import functions.NoArgFunction;
import params.CoroutineLauncher;
import runtime.Lambda2;

/**
 * Same shape as WebPageStateFactory. It provides the scopeId parameters for resolving the
 * interceptor list view.
 */
public final class WebPageScopeFactory extends Lambda2 implements NoArgFunction {
    public final WebPageController controller;

    public WebPageScopeFactory(WebPageController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return CoroutineLauncher.paramsOf(controller.scopeId);
    }
}
