// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// renamed): the context (backend) that stored events are sent for.
package contexts;

public final class SyncContext {
}
