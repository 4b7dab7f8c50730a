// Stand-in for appcompat's internals (androidx.appcompat:appcompat, AAR only, obfuscated names): the tooltip handler of a view.
package androidx.appcompat.widget;

public class q1_2 {
    /** Shows the tooltip; this stand-in shows none. */
    public void a() {
    }

    /** Hides the tooltip. */
    public void c(boolean fromTouch) {
    }
}
