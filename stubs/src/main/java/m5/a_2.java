// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): a continuation run when a task completes.
package m5;

public interface a_2 {
    Object then(i_2 task) throws Exception;
}
