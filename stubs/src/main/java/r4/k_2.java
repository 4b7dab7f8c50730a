// Stand-in for Play services' cloud-messaging internals (com.google.android.gms:play-services-cloud-messaging,
// AAR only, obfuscated names): a task of a connection, queued once it is connected.
package r4;

public final class k_2 implements Runnable {
    public final int a;
    public final n_2 b;

    public k_2(int kind, n_2 connection) {
        this.a = kind;
        this.b = connection;
    }

    @Override
    public void run() {
    }
}
