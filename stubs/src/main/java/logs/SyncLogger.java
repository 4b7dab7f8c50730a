// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only, renamed): a
// logger with a fixed tag.
package logs;

import android.util.Log;

public final class SyncLogger {
    public final String tag;

    public SyncLogger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
