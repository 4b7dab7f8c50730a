// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a log channel of one priority.
package k5;

import android.util.Log;

public class w2_2 {
    public final int a;

    public w2_2(int priority) {
        this.a = priority;
    }

    public void a(String message) {
        Log.println(a, "FA", message);
    }

    public void b(Object first, String message) {
        Log.println(a, "FA", message + ": " + first);
    }

    public void c(Object first, Object second, String message) {
        Log.println(a, "FA", message + ": " + first + ", " + second);
    }

    public void d(String message, Object first, Object second, Object third) {
        Log.println(a, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
