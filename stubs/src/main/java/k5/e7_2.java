// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a logger of events by app id.
package k5;

import android.os.Bundle;

public interface e7_2 {
    void d(String appId, Bundle params);
}
