// Stand-in for Play services' cloud-messaging internals (com.google.android.gms:play-services-cloud-messaging,
// AAR only, obfuscated names): a connection to the messaging service: its state, its messenger and its failure report.
package r4;

import java.util.concurrent.Executor;

public class n_2 {
    /** Connection state; 2 = connected. */
    public int a;
    /** The messenger of the bound service. */
    public Object c;
    public final a_3 f = new a_3();

    /** Reports a failure with its code and text. */
    public synchronized void a(int code, String message) {
        this.a = 4;
    }

    /** The owning client: its executor. */
    public static final class a_3 {
        public Executor b = Runnable::run;
    }
}
