// Stand-in for androidx.lifecycle's internals (androidx.lifecycle:lifecycle-runtime and -process, AAR only,
// obfuscated names): the lifecycle of the whole process: counts of
// started and resumed activities, and whether pause and stop were sent.
package androidx.lifecycle;

public class u_2 {
    public static final u_2 y = new u_2();

    public int q;
    public int r;
    public boolean s = true;
    public boolean t = true;
    public final o_2 v = new o_2();
}
