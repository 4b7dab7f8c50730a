// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): a component over the asset-pack service.
package u6;

public class p1_2 {
    public final u_2 a;

    public p1_2(u_2 service) {
        this.a = service;
    }
}
