// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): the asset-pack service.
package u6;

public class u_2 {
}
