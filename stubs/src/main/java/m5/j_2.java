// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): the completion source of a task.
package m5;

public class j_2 {
    public Exception exception;

    /** Fails the task unless it is already failed; true when this call failed it. */
    public boolean b(Exception exception) {
        if (this.exception != null) {
            return false;
        }
        this.exception = exception;
        return true;
    }
}
