// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): a task that its owner completes.
package m5;

public abstract class w_2 extends i_2 {
    /** Fails this task. */
    public abstract void q(Exception exception);
}
