// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): the provider of the app's context.
package packs;

public interface ContextProvider {
    Object process();
}
