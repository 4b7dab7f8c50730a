// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a provider of a component made on first use.
package provider;

public interface LazyProvider<T> {
    T process();
}
