// Stand-in for Timber (com.jakewharton.timber, AAR only): a logging facade that writes to
// android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    /**
     * Always logs under tag App, unlike Timber, which logs nothing until a Tree is planted.
     */
    private static final String TAG = "App";

    private Timber() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void e(Throwable error) {
        Log.e(TAG, "", error);
    }

    public static void e(Throwable error, String message, Object... args) {
        Log.e(TAG, format(message, args), error);
    }

    static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
