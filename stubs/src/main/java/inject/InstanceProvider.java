// Stand-in for datatransport's injection internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): a provider of an instance.
package inject;

public interface InstanceProvider<T> {
    T get();
}
