// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): the executors that listeners run on.
package m5;

public final class k_2 {
    public static final v_2 b = new v_2();

    private k_2() {
    }
}
