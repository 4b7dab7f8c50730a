// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): the provider of the application context.
package u6;

import android.content.Context;

public class v1_2 implements x6.v_2 {
    public final Context a;

    public v1_2(Context context) {
        this.a = context;
    }

    @Override
    public Context b_5() {
        return a;
    }
}
