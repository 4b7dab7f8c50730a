// Stand-in for androidx.profileinstaller (androidx.profileinstaller:profileinstaller, AAR only, obfuscated names): a serial
// worker, told when each task ended.
package m0;

public final class r_2 {
    private r_2() {
    }

    /** The worker: a() after each task. */
    public static class a_2 {
        public void a() {
        }
    }
}
