// Stand-in for datatransport's injection internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): the provider bound to a type.
package inject;

public interface BindingProvider<T> extends InstanceProvider<T> {
}
