// Stand-in for Play services' cloud-messaging internals (com.google.android.gms:play-services-cloud-messaging,
// AAR only, obfuscated names): the RPC client that sends a request bundle.
package r4;

import android.os.Bundle;

public abstract class c_2 {
    /** Sends the bundle; the task completes with the reply. */
    public abstract m5.i_2 a(Bundle bundle);
}
