// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): the mark of an asset-pack component.
package u6;

public interface r0_2 {
}
