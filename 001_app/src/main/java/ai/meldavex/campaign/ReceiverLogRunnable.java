/*
 * Wraps one of two calls as a Runnable, chosen by the constructor that built it. The first
 * constructor fixes taskId 0 and passes a message and a pending broadcast result to
 * LocalTriggerManager.handleAlarmTrigger. The second fixes taskId 1 and writes an error log. The
 * fields target and extra hold different types depending on that id.
 */
package ai.meldavex.campaign;

import ai.meldavex.util.Logger;

import android.content.BroadcastReceiver;

// Either handles a broadcast for LocalTriggerManager or writes an error log entry
public final class ReceiverLogRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final String text;
    public final Object extra;

    public ReceiverLogRunnable(LocalTriggerManager manager, String text, BroadcastReceiver.PendingResult pendingResult) {
        this.taskId = 0;
        this.target = manager;
        this.text = text;
        this.extra = pendingResult;
    }

    public ReceiverLogRunnable(String text, Throwable throwable, Logger logger) {
        this.taskId = 1;
        this.text = text;
        this.target = throwable;
        this.extra = logger;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        String text = this.text;
        Object extra = this.extra;
        Object target = this.target;
        switch (taskId) {
            case 0:
                LocalTriggerManager.handleAlarmTrigger((LocalTriggerManager) target, text, (BroadcastReceiver.PendingResult) extra);
                break;
            default:
                // When taskId is 1, target holds the Throwable and extra the Logger.
                Logger.logError(text, (Throwable) target, (Logger) extra);
                break;
        }
    }
}
