// Stand-in for a closed library's background task (AAR only, renamed; library not identified): a task run
// with a flag, under one lock shared by all tasks.
package tasks;

public abstract class BackgroundTask {
    /** Guards the state of all tasks. */
    public static final Object LOCK = new Object();

    /** Runs the task. */
    public abstract void execute(boolean flag);
}
