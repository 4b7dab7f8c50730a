// Stand-in for androidx.core's ActivityRecreator (androidx.core:core, AAR only, obfuscated names): the
// task that stops watching.
package g1;

import android.app.Application;

public final class c_2 implements Runnable {
    public final Application a;
    public final e_2.a_2 b;

    public c_2(Application application, e_2.a_2 callbacks) {
        this.a = application;
        this.b = callbacks;
    }

    @Override
    public void run() {
        a.unregisterActivityLifecycleCallbacks(b);
    }
}
