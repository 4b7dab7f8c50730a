// Stand-in for datatransport's injection internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): an instance made on first use.
package inject;

public interface LazyInstance<T> {
    T get();
}
