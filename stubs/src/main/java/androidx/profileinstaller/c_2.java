// Stand-in for androidx.profileinstaller (androidx.profileinstaller:profileinstaller, AAR only, obfuscated names): the profile
// writer; this stand-in writes no profile and reports nothing.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    /** The callback that ignores the writer's reports. */
    public static final Object a = new Object();

    private c_2() {
    }

    /** Writes the profile when needed. */
    public static void b(Context context, Executor executor, Object callback, boolean force) {
    }
}
