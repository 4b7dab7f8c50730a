// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): a failure listener.
package m5;

public interface e_2 {
    void b(Exception exception);
}
