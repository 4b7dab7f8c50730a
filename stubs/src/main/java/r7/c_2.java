// Stand-in for Firebase's internals (com.google.firebase:firebase-installations and firebase-common, AAR only,
// obfuscated names): the installations client: the stored entry and its refresh; this
// stand-in talks to no server, so the entry stays as it is.
package r7;

public class c_2 {
    /** Guards the stored entry. */
    public static final Object m = new Object();

    public c7.c_2 a_5;
    public final Store c = new Store();
    public final Checker d_4 = entry -> false;

    /** Refreshes the auth token of a registered entry. */
    public t7.a_2 d(t7.a_2 entry) throws e_2 {
        return entry;
    }

    /** Registers the entry. */
    public t7.a_2 h(t7.a_2 entry) throws e_2 {
        return entry;
    }

    /** Reports a failure to the waiting listeners. */
    public void i(Exception error) {
    }

    /** Stores the entry. */
    public void e(t7.a_2 entry) {
        synchronized (m) {
            c.entry = entry;
        }
    }

    /** Notes a change of the entry. */
    public void l(t7.a_2 previous, t7.a_2 updated) {
    }

    /** Notes the installation id. */
    public void k(String fid) {
    }

    /** Hands the entry to the waiting listeners. */
    public void j(t7.a_2 entry) {
    }

    /** The stored entry. */
    public static final class Store {
        public t7.a_2 entry = new t7.a_2(null, 0, 3);

        public t7.a_2 b() {
            return entry;
        }
    }

    /** Tells whether an entry's token needs a refresh. */
    public interface Checker {
        boolean a(t7.a_2 entry);
    }
}
