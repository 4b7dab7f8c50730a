/*
 * Packs one of six deferred calls into a Runnable, selected by taskId, with target and argument
 * cast per branch. Four branches forward a String or a callback to trigger, device and in-app
 * objects. One runs a nested Runnable and then calls a() on its worker. The default branch stores
 * a new value into a v_2 holder and allows that only once.
 */
package ai.meldavex.campaign;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.inapp.InAppController;
import ai.meldavex.inapp.InAppDisplayer;

import h7.v_2;

import m0.r_2;

import kotlin.jvm.functions.Function1;

// Runs one of several deferred tasks, chosen by taskId
public final class MultiTargetRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public MultiTargetRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.evaluateTrigger((LocalTriggerManager) this.target, (String) this.argument);
                return;
            case 1:
                DeviceInfoManager.setToken((DeviceInfoManager) this.target, (String) this.argument);
                return;
            case 2:
                InAppController.loadCampaign((InAppController) this.target, (String) this.argument);
                return;
            case 3:
                InAppDisplayer.runOrQueue((InAppDisplayer) this.target, (Function1) this.argument);
                return;
            case 4:
                r_2.a_2 worker = (r_2.a_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                worker.getClass();
                // The finally block makes worker.a() run even when the nested runnable throws, and
                // that exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    worker.a();
                }
            default:
                v_2 provider = (v_2) this.target;
                q7.a_2 newProvider = (q7.a_2) this.argument;
                // A first call finds b still equal to v_2.d; once b is replaced below, any later
                // call fails this check and throws.
                if (provider.b != v_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                b1.f_2 handler;
                // Locking on the holder makes reading and clearing a and writing b a single step
                // for any other code that locks the same object.
                synchronized (provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = newProvider;
                }
                handler.getClass();
                return;
        }
    }
}
