// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a measurement component on the worker thread.
package k5;

public class k5_2 {
    public d4_2 q;

    /** Checks that it runs on the worker thread. */
    public void f() {
    }

    /** Checks that it is initialized. */
    public void g() {
    }
}
