// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): a failure listener registration: its lock and its listener.
package m5;

public class r_2 {
    public final Object r = new Object();
    public e_2 s;
}
