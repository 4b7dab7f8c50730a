// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): a receiver that hands an intent on.
package u6;

import android.content.Intent;

public class x0_2 {
    public a_3 b;

    /** The receiver's listener. */
    public interface a_3 {
        void a(Intent intent);
    }
}
