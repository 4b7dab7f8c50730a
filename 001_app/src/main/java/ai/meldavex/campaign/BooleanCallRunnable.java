/*
 * Wraps a flag-taking call on one of three managers as a Runnable so it can be posted or run
 * later; taskId picks the call, target supplies the object and value the flag. The two-argument
 * constructor always builds the in-app display task.
 */
package ai.meldavex.campaign;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.inapp.InAppController;

// Runs one of several tasks taking a flag, chosen by taskId
public final class BooleanCallRunnable implements Runnable {
    /**
     * Ids 0 and 1 select the trigger and device calls; every other id, including the 2 set by the
     * second constructor, falls to the default branch.
     */
    public final int taskId;
    public final Object target;
    public final boolean value;

    public BooleanCallRunnable(Object target, boolean value, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.value = value;
    }

    public BooleanCallRunnable(boolean value, InAppController controller) {
        this.taskId = 2;
        this.value = value;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.setForeground((LocalTriggerManager) this.target, this.value);
                break;
            case 1:
                DeviceInfoManager.updateOptIn((DeviceInfoManager) this.target, this.value);
                break;
            // target must be an InAppController here or the cast throws ClassCastException; in
            // this call the flag comes before the object.
            default:
                InAppController.setDisplayEnabled(this.value, (InAppController) this.target);
                break;
        }
    }
}
