/*
 * Wraps one of two deferred calls in a Runnable so it can be posted: type 0 closes an
 * InAppDisplayer, and every other type schedules an InAppController retry.
 */
package ai.meldavex.inapp;

public final class CloseRunnable implements Runnable {
    public final Object target;
    public final int type;

    public CloseRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast to the class that matches the type, so pairing a type with the wrong
        // object throws ClassCastException when this runs.
        switch (this.type) {
            case 0:
                InAppDisplayer.onClosed((InAppDisplayer) this.target);
                return;
            default:
                InAppController.scheduleRetry((InAppController) this.target);
                return;
        }
    }
}
