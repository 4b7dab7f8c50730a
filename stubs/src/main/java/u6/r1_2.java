// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): the asset-pack manager component.
package u6;

public class r1_2 {
}
