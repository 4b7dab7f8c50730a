// Stand-in for androidx.profileinstaller (androidx.profileinstaller:profileinstaller, AAR only): the initializer
// that installs the app's profile some seconds after start.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the library's, not an androidx.startup Initializer.
 */
public class ProfileInstallerInitializer {
    /** Handlers of API 28 and later. */
    public static final class b_2 {
        private b_2() {
        }

        public static Handler a(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
