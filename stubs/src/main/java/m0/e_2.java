// Stand-in for androidx.profileinstaller (androidx.profileinstaller:profileinstaller, AAR only, obfuscated names): the
// delayed task that starts the install; this stand-in installs nothing.
package m0;

import android.content.Context;

public final class e_2 implements Runnable {
    public final Context a;
    public final int b;

    public e_2(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
