// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): a provider of a value.
package x6;

public interface v_2 {
    Object b_5();
}
