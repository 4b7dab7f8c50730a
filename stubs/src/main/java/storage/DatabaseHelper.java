// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// renamed): the event store's way of getting what it works on.
package storage;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    /** Makes the object a store step works on (such as its database). */
    public interface DatabaseCallback {
        Object produce();
    }
}
