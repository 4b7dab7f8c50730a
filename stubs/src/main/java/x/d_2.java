// Stand-in for a closed SDK's task internals (AAR only, obfuscated names, library not identified): a finished task.
package x;

public abstract class d_2 {
    /** The result. */
    public abstract Object g();
}
