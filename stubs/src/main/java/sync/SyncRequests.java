// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only, renamed): the
// event store's work on its database: a step run on a database or cursor, and the store's logger.
package sync;

import logs.SyncLogger;

public final class SyncRequests {
    public static final SyncLogger logger = new SyncLogger("SQLiteEventStore");

    private SyncRequests() {
    }

    /** A step run on the database or on a cursor of it. */
    public interface SyncCallback {
        Object apply(Object input);
    }
}
