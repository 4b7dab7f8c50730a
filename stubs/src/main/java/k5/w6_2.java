// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the task that logs an event.
package k5;

import android.os.Bundle;

public final class w6_2 implements Runnable {
    public final e7_2 a;
    public final String b;
    public final Bundle c;

    public w6_2(e7_2 logger, String appId, Bundle params) {
        this.a = logger;
        this.b = appId;
        this.c = params;
    }

    @Override
    public void run() {
    }
}
