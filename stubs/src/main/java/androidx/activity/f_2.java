// Stand-in for androidx.activity's internals (androidx.activity:activity, AAR only, obfuscated names): a task
// of the activity run on its executor.
package androidx.activity;

public class f_2 {
    /** Runs the task; this stand-in has nothing to run. */
    public static void b(f_2 task) {
    }
}
