/*
 * Posts one of two InAppController hooks as a Runnable: type 0 runs onRetry, and every other type
 * runs onClose, both with the stored controller.
 */
package ai.meldavex.inapp;

public final class ControllerCloseRunnable implements Runnable {
    public final InAppController controller;
    public final int type;

    public ControllerCloseRunnable(InAppController inAppController, int i) {
        this.type = i;
        this.controller = inAppController;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InAppController.onRetry(this.controller);
                return;
            default:
                InAppController.onClose(this.controller);
                return;
        }
    }
}
