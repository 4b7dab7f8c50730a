// Stand-in for Timber (com.jakewharton.timber, AAR only) under the short names the code calls:
// a logging facade that writes to android.util.Log.
package jc;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "App";

    /** The tree every call is planted in. */
    public static final Forest a = new Forest();

    private a_2() {
    }

    public static void e(String message, Object... args) {
        a.c(message, args);
    }

    public static void b(Throwable error) {
        Log.e(TAG, "", error);
    }

    public static void d(Throwable error, String message, Object... args) {
        Log.e(TAG, format(message, args), error);
    }

    static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }

    public static final class Forest {
        /** Debug. */
        public void a(String message, Object... args) {
            Log.d(TAG, format(message, args));
        }

        /** Error. */
        public void c(String message, Object... args) {
            Log.e(TAG, format(message, args));
        }

        /** Warning. */
        public void f(String message, Object... args) {
            Log.w(TAG, format(message, args));
        }
    }
}
