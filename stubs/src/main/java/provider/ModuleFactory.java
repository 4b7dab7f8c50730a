// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a factory of a component.
package provider;

public interface ModuleFactory {
    Object process();
}
