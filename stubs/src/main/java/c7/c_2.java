// Stand-in for Firebase's internals (com.google.firebase:firebase-installations and firebase-common, AAR only,
// obfuscated names): the Firebase app: its context.
package c7;

import android.content.Context;

public class c_2 {
    public final Context a;

    public c_2(Context context) {
        this.a = context;
    }

    /** Checks that the app is not deleted. */
    public void a() {
    }
}
