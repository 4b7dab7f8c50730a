/*
 * Reloads one web section when run; it is posted to the UI thread so the reload happens there.
 */
package com.mivario.orchestra;

import logging.Logger2;
import runtime.Intrinsics2;
import app.engine.WebEngine;

public final class RefreshTabRunnable implements Runnable {
    public final WebEngine webSectionController;

    public RefreshTabRunnable(WebEngine webEngine) {
        this.webSectionController = webEngine;
    }

    @Override
    public final void run() {
        WebEngine controller = this.webSectionController;
        Intrinsics2.checkNotNullParameter(controller, "$webSectionController");
        Logger2.INSTANCE.debug("Axeptio refresh other tabs");
        // Reloads whatever the section currently shows.
        controller.reload();
    }
}
