// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): the unchecked wrapper of a continuation's failure.
package m5;

public class g_2 extends RuntimeException {
    public g_2(Throwable cause) {
        super(cause);
    }
}
