/*
 * Defers a flag change on a LocalTriggerManager: taskId 0 calls setEnabled, and any other id calls
 * setPaused, with the same manager and flag.
 */
package ai.meldavex.campaign;

// Runs one of two LocalTriggerManager tasks taking a flag, chosen by taskId
public final class ManagerBooleanRunnable implements Runnable {
    public final int taskId;
    public final LocalTriggerManager manager;
    public final boolean value;

    /**
     * The manager arrives with its declared type, so unlike the other task runnables no cast can
     * fail when run is called.
     */
    public ManagerBooleanRunnable(LocalTriggerManager manager, boolean value, int taskId) {
        this.taskId = taskId;
        this.manager = manager;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.setEnabled(this.manager, this.value);
                break;
            default:
                LocalTriggerManager.setPaused(this.manager, this.value);
                break;
        }
    }
}
