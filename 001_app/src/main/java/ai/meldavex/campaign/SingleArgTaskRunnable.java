/*
 * Packs one of five deferred actions on a single object into a Runnable, picked by taskId, with
 * target cast to the type the branch needs. The branches reload triggers, process the request
 * queue, recreate an Activity, settle a side sheet and sync a popup flag; any id above 3 takes the
 * popup branch. The recreate branch is the most involved: below API 28 it may go through reflected
 * fields and a method, and it falls back to Activity.recreate() whenever that path is skipped or
 * throws.
 */
package ai.meldavex.campaign;

import ai.meldavex.network.RequestManager;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import q6.m_2;

// Runs one of several deferred tasks on a single object, chosen by taskId
public final class SingleArgTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public SingleArgTaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        switch (taskId) {
            case 0:
                LocalTriggerManager.reloadTriggers((LocalTriggerManager) target);
                return;
            case 1:
                RequestManager.processQueue((RequestManager) target);
                return;
            case 2:
                Activity activity = (Activity) target;
                int compatFlags = g1.a_2.c;
                // A finishing activity is left alone and nothing is recreated.
                if (!activity.isFinishing()) {
                    boolean recreated = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and later always use the plain recreate().
                    if (sdkInt >= 28) {
                        Class<?> cls = g1.e_2.a;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class<?> cls = g1.e_2.a;
                        boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                        Method method = g1.e_2.f;
                        // Falls back to a plain recreate() below when the reflective path is unavailable or fails
                        if ((!isApi26Or27 || method != null) && (g1.e_2.e != null || g1.e_2.d != null)) {
                            try {
                                Field tokenField = g1.e_2.c;
                                Field receiverField = g1.e_2.b;
                                Object token = tokenField.get(activity);
                                // Both values read from the activity must be non-null; if either
                                // is null, recreated stays false and the plain recreate() below
                                // runs.
                                if (token != null) {
                                    Object receiver = receiverField.get(activity);
                                    if (receiver != null) {
                                        Application application = activity.getApplication();
                                        g1.e_2.a_2 callbacks = new g1.e_2.a_2(activity);
                                        // The callbacks are registered before the restart call
                                        // below, and the b_2 post pairs them with the same token.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = g1.e_2.g;
                                        handler.post(new g1.b_2(callbacks, token));
                                        try {
                                            // On API 26 and 27 the reflected method is invoked on
                                            // the receiver with the token, nulls, a zero and false
                                            // flags instead of recreate().
                                            boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                            if (relaunch) {
                                                method.invoke(receiver, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so the c_2 task built from the
                                            // application and callbacks is queued even if the
                                            // restart call throws.
                                            handler.post(new g1.c_2(application, callbacks));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            case 3:
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) target;
                // Clears b first, so the flag is false whichever branch runs next.
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                y1.c_2 dragHelper = sideSheetBehavior.i;
                // When dragHelper exists and g() returns true, tracker.a is called again with its
                // stored value; otherwise z is called only when field h equals 2, and any other
                // value does nothing.
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.a);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.z(tracker.a);
                        return;
                    }
                    return;
                }
            default:
                m_2 delegate = (m_2) target;
                // The current popup state is passed to t before m is updated, so t still sees the
                // previous value in m.
                boolean isPopupShowing = delegate.h.isPopupShowing();
                delegate.t(isPopupShowing);
                delegate.m = isPopupShowing;
                return;
        }
    }
}
