// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): a pending continuation: the continuation and the task it completes.
package m5;

public class o_2 {
    public a_2 r;
    public w_2 s;

    /** Fails the continued task. */
    public void b(Exception exception) {
        s.q(exception);
    }
}
