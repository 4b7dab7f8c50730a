// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): a task: its state, result, listeners and continuations.
package m5;

import java.util.concurrent.Executor;

public abstract class i_2 {
    /** Whether the task finished with a result. */
    public abstract boolean m();

    /** The result. */
    public abstract Object i();

    /** The failure, or null. */
    public abstract Exception h();

    /** Adds a success listener. */
    public abstract i_2 e(Executor executor, Object listener);

    /** Adds a failure listener. */
    public abstract i_2 d(Executor executor, Object listener);

    /** Adds a cancellation listener. */
    public abstract i_2 a(Executor executor, Object listener);

    /** Continues with the task the continuation returns. */
    public abstract i_2 n(Executor executor, a_2 continuation);
}
