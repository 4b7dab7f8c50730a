// Stand-in for androidx.core's ActivityRecreator (androidx.core:core, AAR only, obfuscated names): the
// hidden framework members that a relaunch uses, all null here, so callers recreate() instead.
package g1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e_2 {
    public static final Class<?> a = null;
    public static final Field b = null;
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private e_2() {
    }

    /** Watches the activity being relaunched. */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public Object a;

        public a_2(Activity activity) {
            this.a = activity;
        }

        /**
         * Every callback is empty here, unlike androidx's ActivityRecreator, whose callbacks note
         * when the watched activity starts, pauses and is destroyed.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
