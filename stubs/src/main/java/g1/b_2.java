// Stand-in for androidx.core's ActivityRecreator (androidx.core:core, AAR only, obfuscated names): the
// task that hands the token to the watcher.
package g1;

public final class b_2 implements Runnable {
    public final e_2.a_2 a;
    public final Object b;

    public b_2(e_2.a_2 callbacks, Object token) {
        this.a = callbacks;
        this.b = token;
    }

    @Override
    public void run() {
        a.a = b;
    }
}
