// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the event builder.
package k5;

import android.os.Bundle;

public class f7_2 {
    /** Builds an event; null without a name. */
    public q_2 n0(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName) {
        return name == null ? null : new q_2();
    }
}
