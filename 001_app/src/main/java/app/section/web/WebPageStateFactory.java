package app.section.web;

import functions.NoArgFunction;
import params.CoroutineLauncher;
import runtime.Lambda2;

/**
 * Supplies the controller's scopeId as lookup parameters when the InjectionBucket is resolved.
 */
public final class WebPageStateFactory extends Lambda2 implements NoArgFunction {
    public final WebPageController controller;

    public WebPageStateFactory(WebPageController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return CoroutineLauncher.paramsOf(controller.scopeId);
    }
}
