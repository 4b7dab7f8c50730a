// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the measurement worker: its scheduler and runtime.
package k5;

public class y6_2 {
    public d4_2 B;
    public final a_3 scheduler = new a_3();

    /** Checks that it runs on the worker thread. */
    public void f() {
    }

    /** Checks that it is initialized. */
    public void g() {
    }

    /** The scheduler. */
    public a_3 a() {
        return scheduler;
    }

    /** Resets the data of the app. */
    public void J(h7_2 app) {
    }

    /** The worker's scheduler: runs tasks on the calling thread. */
    public static final class a_3 {
        public void f() {
        }

        public void o(Runnable task) {
            task.run();
        }
    }
}
