/*
 * Packs one of seven deferred calls into a Runnable, chosen by taskId, with target and argument
 * cast per branch. The branches remove triggers or campaigns, handle an alarm, load a URL, write a
 * debug log, add an entry to a set holder and pass an event to a map entry's key. The two-argument
 * constructor always builds the debug-log task.
 */
package ai.meldavex.campaign;

import ai.meldavex.inapp.InAppController;
import ai.meldavex.inapp.InAppDisplayer;
import ai.meldavex.util.Logger;

import android.content.BroadcastReceiver;

import h7.s_2;

import java.util.Map;
import java.util.Set;

// Runs one of several deferred tasks, chosen by taskId
public final class StringTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public StringTaskRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    public StringTaskRunnable(String message, Logger logger) {
        this.taskId = 4;
        // For task 4, argument holds the message and target the Logger.
        this.argument = message;
        this.target = logger;
    }

    @Override
    public final void run() {
        Set disjoint;
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.removeTrigger((LocalTriggerManager) this.target, (String) this.argument);
                break;
            case 1:
                LocalTriggerManager.handleAlarm((LocalTriggerManager) this.target, (BroadcastReceiver.PendingResult) this.argument);
                break;
            case 2:
                InAppController.removeCampaign((InAppController) this.target, (String) this.argument);
                break;
            case 3:
                InAppDisplayer.loadUrl((InAppDisplayer) this.target, (String) this.argument);
                break;
            case 4:
                Logger.logDebug((String) this.argument, (Logger) this.target);
                break;
            case 5:
                s_2 setHolder = (s_2) this.target;
                q7.a_2 provider = (q7.a_2) this.argument;
                Object value = provider;
                // Under the holder's lock, while b is null the provider itself is added to a; once
                // b exists, provider.get() is called and its result goes into b instead.
                synchronized (setHolder) {
                    if (setHolder.b == null) {
                        disjoint = setHolder.a;
                    } else {
                        Set set = setHolder.b;
                        value = provider.get();
                        disjoint = set;
                    }
                    disjoint.add(value);
                }
                break;
            default:
                n7.a_2 event = (n7.a_2) this.argument;
                ((n7.b_2) ((Map.Entry) this.target).getKey()).handle(event);
                break;
        }
    }
}
