// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// renamed): a guard that runs tasks on the event store one at a time.
package sync;

public final class DatabaseHelper {
    /** Runs the task while no other task of this guard runs, and returns its result. */
    public synchronized Object post(Task task) {
        return task.perform();
    }

    /** Work done while the store is held; returns its result. */
    public interface Task {
        Object perform();
    }
}
