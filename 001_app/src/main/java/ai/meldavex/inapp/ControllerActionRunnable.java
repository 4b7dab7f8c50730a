/*
 * Lets an InAppController hook be posted as a Runnable, with the type choosing which static hook
 * receives the stored controller: 0 for download finished, 1 for message gone, and anything else
 * for display enabled.
 */
package ai.meldavex.inapp;

public final class ControllerActionRunnable implements Runnable {
    public final InAppController controller;
    public final int type;

    public ControllerActionRunnable(InAppController inAppController, int i) {
        this.type = i;
        this.controller = inAppController;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InAppController.onDownloadFinished(this.controller);
                return;
            case 1:
                InAppController.onMessageGone(this.controller);
                return;
            // Every type other than 0 or 1, including negative values, ends up here.
            default:
                InAppController.onDisplayEnabled(this.controller);
                return;
        }
    }
}
