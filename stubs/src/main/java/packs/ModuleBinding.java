// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a context bound to the progress store.
package packs;

public class ModuleBinding {
    public final Object context;
    public final ModuleImpl store;

    public ModuleBinding(Object context, ModuleImpl store) {
        this.context = context;
        this.store = store;
    }
}
