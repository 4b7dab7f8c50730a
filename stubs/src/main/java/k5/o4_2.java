// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a handler that works through the worker.
package k5;

public class o4_2 {
    public y6_2 b;
}
