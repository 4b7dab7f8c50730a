// Stand-in for a closed SDK's task internals (AAR only, obfuscated names, library not identified): a
// result listener registration: its lock and its listener.
package b7;

public class e_2 {
    public final Object b = new Object();
    public a_3 c;

    /** The listener of a result. */
    public interface a_3 {
        void b(Object result);
    }
}
